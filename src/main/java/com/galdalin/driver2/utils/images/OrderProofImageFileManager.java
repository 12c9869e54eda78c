package com.galdalin.driver2.utils.images;

import android.content.Context;
import android.graphics.Bitmap;

import com.galdalin.driver.data.utils.Strings;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class OrderProofImageFileManager extends AbsImageFileManager {
    public OrderProofImageFileManager(Context appContext) {
        super("proof_temp_%s", appContext);
    }

    /**
     * Index i keeps several images per id apart: id "7", i 2 gives proof_temp_7_2.
     */
    public void save(Bitmap bitmap, String id, int i) {
        super.save(bitmap, Strings.format("%s_%d", id, i));
    }

    public List<File> getAll(String label) {
        final String dir = Strings.format("proof_temp_%s", label);
        // Matching is case-insensitive substring up to the index separator, so label "7" does not match proof_temp_70_1.
        // listFiles returns null if the directory cannot be read, and Arrays.sort then throws.
        File[] files = getDir().listFiles((dir1, filename) -> filename.toLowerCase().contains(dir.toLowerCase() + "_"));
        // In the order of their index, as the uploader names each photo by its position here.
        Arrays.sort(files, (a, b) -> Integer.compare(index(a), index(b)));
        return Arrays.asList(files);
    }

    private static int index(File file) {
        return Integer.parseInt(file.getName().substring(file.getName().lastIndexOf('_') + 1));
    }
}
