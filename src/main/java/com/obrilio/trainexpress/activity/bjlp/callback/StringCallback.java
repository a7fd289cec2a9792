/*
 * Single-method callback that hands one String to whoever implements onValue.
 */
package com.obrilio.trainexpress.activity.bjlp.callback;

public interface StringCallback {

	public  void onValue(String urlStr);

}
