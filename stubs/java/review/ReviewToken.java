/** Stand-in for Play Core's ReviewInfo. */
package review;

public abstract class ReviewToken {
}
