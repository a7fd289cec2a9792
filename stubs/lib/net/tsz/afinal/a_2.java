/* Stand-in for afinal's FinalHttp under the obfuscated name the app uses; hands on to FinalHttp (stubs/lib). */
package net.tsz.afinal;

import net.tsz.afinal.d.b_2;

public class a_2 {
    private final FinalHttp http = new FinalHttp();

    /** post(url, params, callBack) */
    public void a(String url, b_2 params, net.tsz.afinal.d.a_2<String> callBack) {
        http.post(url, params, callBack);
    }
}
