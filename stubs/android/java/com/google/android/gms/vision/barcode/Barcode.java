// Stands in for com.google.android.gms.vision.barcode.Barcode (Google Play services vision, which
// needs a device with Play services): the text a barcode carries.
package com.google.android.gms.vision.barcode;

public class Barcode {
    public String displayValue;

    public Barcode(String value) {
        displayValue = value;
    }
}
