/*
 * Supplies fixed step texts for two payment channels, one for Alfamart counters and one for
 * Mandiri ATMs. Each is returned as a list in display order.
 */
package com.galdalin.driver2.features.codtransfer.adapter;

import java.util.Arrays;
import java.util.List;

public class CODTransferStepFactory {

  public static List<String> getAlfaStep() {
    // Arrays.asList gives a fixed-size list backed by the array, so callers can't add or remove
    // steps.
    return Arrays.asList("Silakan pergi ke Alfamart terdekat.",
        "Beritahu teller, Anda ingin melakukan pembayaran MERCHANT GALDALIN",
        "Berikan nomor virtual account berikut kepada teller. Jika ada lebih dari satu, transaksi dilakukan berulang.",
        "Berikan uang dengan nilai yang sesuai pada nomor virtual account yang dibacakan.",
        "Jika transaksi sukses, Anda akan mererima struk transaksi. Simpan struk sebagai bukti.");
  }

  public static List<String> getMandiriStep() {
    return Arrays.asList("Silahkan pergi ke ATM Mandiri terdekat.",
        "Masuk ke fitur transfer untuk melakukan transaksi transfer.",
        "Masukkan nomor virtual account berikut :",
        "Bila anda sudah melakukan transfer, anda akan mendapatkan notifikasi bila transfer-nya sudah berhasil."

    );
  }
}
