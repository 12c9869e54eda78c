/*
 * Picks the relation choices offered for who received or handed over a task. Only a delivery on
 * the last leg gets the recipient lists, split by whether it is banking; every pickup and every
 * non-last-leg task gets the short three-entry list.
 */
package com.galdalin.driver.data.model.orderproof;

import java.util.List;

import static java.util.Arrays.asList;

public class RelationFactory {

    public static final String OURSELVES = "Penerima sendiri";
    public static final String OTHERS = "Lain-lain";

    public static List<String> getRelationData(boolean isPickup, boolean isLastLeg, boolean isBanking) {
        if (!isPickup && isLastLeg) {
            // The banking list is the last-leg list without "Tetangga" and without OTHERS.
            return isBanking ? getBankingRelationData() : getLastLegRelationData();
        } else {
            return getNonLastLegRelationData();
        }
    }

    private static List<String> getBankingRelationData() {
        // asList returns a fixed-size list, so callers cannot add or remove entries.
        return asList(
                "Keluarga",
                "Pembantu",
                "Supir",
                "Sekuriti",
                "Resepsionis",
                "Pasangan",
                "Rekan kerja/serumah",
                OURSELVES
        );
    }

    private static List<String> getLastLegRelationData() {
        return asList(
                "Keluarga",
                "Pembantu",
                "Supir",
                "Sekuriti",
                "Tetangga",
                "Resepsionis",
                "Pasangan",
                "Rekan kerja/serumah",
                OURSELVES,
                OTHERS
        );
    }

    private static List<String> getNonLastLegRelationData() {
        return asList(
                "Pemilik",
                "Pegawai",
                OTHERS
        );
    }

}
