/*
 * Builds the instruction texts for paying at an Alfamart teller terminal and returns them as a
 * new, modifiable ArrayList on each call.
 */
package com.galdalin.driver2.features.codtransfer.adapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InstructionFactory {

  public static List<String> getAlfaInstructions() {
    // The third entry is the one asking for the virtual account number. The list adapters show the
    // number under position 2, so the order of entries matters.
    String[] instructions = {
        "Buka Aplikasi E-Trans dan pilih No. 2 \u201cPEMBAYARAN\u201d",
        "Tekan tombol shift + ?, lalu ketik nama merchant \u201cGALDALIN\u201d",
        "Masukkan nomor virtual account berikut :",

        "Pastikan data berikut telah sesuai:\n" +
            "-\tKode pembayaran / nomor virtual account\n" +
            "-\tNama konsumen\n" +
            "-\tNominal",

        "Tekan TUNAI, lalu OK.",

        "Transaksi SUKSES, dan struk tercetak."
    };

    List<String> instructionList = new ArrayList<>(instructions.length);
    Collections.addAll(instructionList, instructions);

    return instructionList;
  }
}
