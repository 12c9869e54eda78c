/*
 * Checks the two halves of a proof upload without the UI. The factory picks from the cache only
 * the signature and photo files named after the proof's task id and type, ordered by box. The
 * uploader sends those files and returns a proof carrying their URLs, while a proof that already
 * holds URLs goes through unchanged.
 */
package com.galdalin.driver2.features.orderproof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;

import com.galdalin.driver.data.manager.orderproof.OrderProofUploadImageParameter;
import com.galdalin.driver.data.model.orderproof.OrderProofParameter;
import com.galdalin.driver.data.model.tasks.TaskType;
import com.galdalin.driver2.features.upload.AwsS3ImageUploader;
import com.galdalin.driver2.features.upload.MultiAwsS3ImageUploader;
import com.galdalin.driver2.features.upload.TaskProofImageUploader;
import com.galdalin.driver2.utils.common.FileUtils;
import com.galdalin.driver2.utils.images.OrderProofImageFileManager;
import com.galdalin.host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

/** Which saved files belong to a proof, and how the proof gets the URLs of its uploaded images. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ProofUploadRulesTest {

    @Test
    public void theProofsOwnFilesAreUploadedAndTheirUrlsGoIntoIt() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        OrderProofImageFileManager photos = new OrderProofImageFileManager(context);
        Bitmap image = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // Saved under 202DROPOFF, the key built from the proof's task id 202 and type DROPOFF.
        FileUtils.saveSignature(image, "202DROPOFF");
        for (int box : new int[] {3, 0, 4, 1, 2}) { // each box's photo its own size, saved in no order
            photos.save(Bitmap.createBitmap(40 + box, 30, Bitmap.Config.ARGB_8888), "202DROPOFF", box);
        }
        photos.save(image, "202PICKUP", 0); // the same task's pickup is another proof
        OrderProofParameter proof = OrderProofParameter.newBuilder().withTaskId(202).withTaskType(TaskType.DROPOFF)
                .withRecipientName("Hendra").withRecipientRelation("Keluarga").withOrderIDs(Arrays.asList(240012)).build();

        // The factory must list boxes 0 to 4 in box order, even though they were saved as 3, 0, 4,
        // 1, 2, and must leave out the pickup photo.
        OrderProofUploadImageParameter upload = new OrderProofUploadImageParameterFactory(photos).createSignatureAndPhotos(proof);
        assertSame(proof, upload.getParameter());
        assertEquals(new File(context.getCacheDir(), "signature_temp_202DROPOFF"), upload.getSignatureFile());
        for (int box = 0; box < 5; box++) {
            assertEquals(new File(context.getCacheDir(), "proof_temp_202DROPOFF_" + box), upload.getPhotoFile().get(box));
        }

        AwsS3ImageUploader single = new AwsS3ImageUploader(context);
        // The multi uploader wraps the same single uploader, so the signature and every photo go
        // to one store.
        TaskProofImageUploader uploader = new TaskProofImageUploader(single, new MultiAwsS3ImageUploader(single));
        OrderProofParameter sent = uploader.uploadSignatureAndPhoto(upload).toBlocking().single();
        String store = "https://s3-ap-southeast-1.amazonaws.com/example-user-uploads/202DROPOFF";
        assertEquals(store + "_signature.jpg", sent.getRecipientSignature());
        assertEquals(Arrays.asList(store + "_0_photo.jpg", store + "_1_photo.jpg", store + "_2_photo.jpg",
                store + "_3_photo.jpg", store + "_4_photo.jpg"), sent.getRecipientPhotos());
        assertEquals("Hendra", sent.getRecipientName()); // the rest of the proof is kept
        assertEquals(Arrays.asList(240012), sent.getOrderIDs());
        // Fetching box 1 back must give the length of its local file, which shows each file went
        // to the URL of its own box.
        HttpURLConnection stored = (HttpURLConnection) new URL(sent.getRecipientPhotos().get(1)).openConnection();
        assertEquals(upload.getPhotoFile().get(1).length(), stored.getContentLengthLong());

        // once the URLs are in the (stored) proof, a later run sends it as it is
        OrderProofUploadImageParameter again = new OrderProofUploadImageParameter(sent, upload.getSignatureFile(),
                upload.getPhotoFile());
        // Once the parameter carries URLs it needs no upload, and the uploader returns the very
        // same instance.
        assertFalse(again.isNeedToUpload());
        assertSame(sent, uploader.uploadSignatureAndPhoto(again).toBlocking().single());
    }
}
