package com.galdalin.driver2.di.modules;

import android.content.Context;

import com.galdalin.driver.data.manager.orderproof.ProofImageUploader;
import com.galdalin.driver.data.uploader.MultiImageUploader;
import com.galdalin.driver.data.uploader.SingleImageUploader;
import com.galdalin.driver2.features.upload.AwsS3ImageUploader;
import com.galdalin.driver2.features.upload.MultiAwsS3ImageUploader;
import com.galdalin.driver2.features.upload.TaskProofImageUploader;

import dagger.Module;
import dagger.Provides;

/**
 * instance for providing image uploader facade
 */
@Module
public class ImageUploaderModule {

    /**
     * provide single image uploader
     */
    @Provides
    SingleImageUploader provideImageUploader(Context context){
        // The uploader is built from the Context alone; any upload configuration is left to
        // AwsS3ImageUploader.
        return new AwsS3ImageUploader(context);
    }

    /**
     * provide multi image uploader
     */
    @Provides
    MultiImageUploader provideMultiImageUploader(SingleImageUploader uploader){
        // The multi uploader wraps whichever SingleImageUploader the graph binds, so changing that
        // binding changes both.
        return new MultiAwsS3ImageUploader(uploader);
    }

    /**
     * provide task proof image uploader
     * @param singleImageUploader uploader for 1 image at a time
     * @param multiImageUploader  uploader for several image at a time
     */
    @Provides
    ProofImageUploader provideProofImageUploader(SingleImageUploader singleImageUploader,
                                                 MultiImageUploader multiImageUploader){
        // Both uploaders come from the graph; with no scope, the single uploader given here may be
        // a different instance from the one inside the multi uploader.
        return new TaskProofImageUploader(singleImageUploader,multiImageUploader);
    }
}
