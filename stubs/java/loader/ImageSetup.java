/**
 * Stand-in for Fresco's initializer: hands the app's two settings on to ImagePipelineConfig, with
 * the Java memory, pool and transcoder settings that let Fresco run without its native code.
 */
package loader;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.memory.BitmapPoolType;
import com.facebook.imagepipeline.memory.PoolConfig;
import com.facebook.imagepipeline.memory.PoolFactory;
import com.facebook.imagepipeline.platform.PlatformDecoderOptions;

import imaging.ImageConfig;

public final class ImageSetup {
    public static void init(Context context, ImageConfig config) {
        ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(context)
                .setDownsampleMode(config.downsampleMode)
                .setBitmapsConfig(config.bitmapConfig)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .setPoolFactory(new PoolFactory(PoolConfig.newBuilder().setBitmapPoolType(BitmapPoolType.DUMMY).build()));
        builder.experiment().setPlatformDecoderOptions(new PlatformDecoderOptions(true, false));
        Fresco.initialize(context, builder.build());
    }
}
