/*
 * Encodes an image request type and slot index into an activity request code, and decodes such a
 * code back into the type and index. Camera codes use the 100s and get-image codes the 200s. The
 * codes 1000 and 2000 are reserved for a single request of each type and decode to index 0.
 */
package com.galdalin.driver2.features.imagepicker.imagerequest;

import rx.functions.Action2;

public class ImageRequestManager {

    public int getSingleRequest(ImageRequestType type) {
        return type == ImageRequestType.CAMERA ? 1000 : 2000;
    }

    /**
     * Example: GET_IMAGE with index 7 gives 207, and CAMERA with index 0 gives 100.
     */
    public int getRequestCode(ImageRequestType type, int index) {
        // the index may not exceed 99 per request type
        if (index > 99) {
            throw new IllegalStateException("Index must not greater than 99");
        }

        // Camera start from 100
        // get_image start from 200
        return type == ImageRequestType.CAMERA ? 100 + index : 200 + index;
    }

    public void handleRequestResult(int requestCode, Action2<ImageRequestType, Integer> onResult) {
        final ImageRequestType imageRequestType;
        final int index;

        /**
         * Enum = Request type, int = index
         */

        if (requestCode < 100) {
            // illegal request code
            throw new IllegalStateException("Request Code Invalid!");
        }

        // The single codes are checked first because they would otherwise fall into the range
        // branch below, where 1000 would decode as GET_IMAGE with index 800.
        if (requestCode == 1000 || requestCode == 2000) {
            // For single index
            imageRequestType = requestCode == 1000 ?
                    ImageRequestType.CAMERA : ImageRequestType.GET_IMAGE;
            index = 0;
        } else {
            imageRequestType = requestCode < 200 ?
                    ImageRequestType.CAMERA : ImageRequestType.GET_IMAGE;

            // Example: 157 gives CAMERA with index 57, and 2000 gives GET_IMAGE with index 0.
            index = requestCode - (imageRequestType == ImageRequestType.CAMERA ? 100 : 200);
        }

        onResult.call(imageRequestType, index);

    }
}
