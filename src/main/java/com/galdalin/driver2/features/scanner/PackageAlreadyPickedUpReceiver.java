/*
 * Carries an address from a PendingIntent broadcast into the app. getPendingIntent packs the
 * address into a broadcast aimed at this receiver, and onReceive reads it back under the same
 * extra key and posts it on the app's RxBus as an EventPackageAlreadyPickedUp.
 */
package com.galdalin.driver2.features.scanner;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.features.scanner.events.EventPackageAlreadyPickedUp;

public class PackageAlreadyPickedUpReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String address = intent.getStringExtra("PackageAlreadyPickup.Address");

		DriverApp.component()
				.rxBus()
				.post(new EventPackageAlreadyPickedUp(address));
	}

	public static PendingIntent getPendingIntent(String address) {
		Context context = DriverApp.appContext();

		Intent intent = new Intent(context, PackageAlreadyPickedUpReceiver.class);
		intent.putExtra("PackageAlreadyPickup.Address", address);

		// Fixed request code 200 with FLAG_UPDATE_CURRENT makes calls share one PendingIntent,
		// whose address extra is replaced by the newest value.
		return PendingIntent.getBroadcast(context, 200, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}
}
