/* Stand-in for afinal's AjaxCallBack under the obfuscated names the app uses: a(T) onSuccess, a(long, long) onLoading, a(Throwable, int, String) onFailure. */
package net.tsz.afinal.d;

import net.tsz.afinal.http.AjaxCallBack;

public class a_2<T> extends AjaxCallBack<T> {
    public void a(T t) {
    }

    public void a(long count, long current) {
    }

    public void a(Throwable t, int errorNo, String strMsg) {
    }

    @Override
    public void onSuccess(T t) {
        a(t);
    }

    @Override
    public void onLoading(long count, long current) {
        a(count, current);
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        a(t, errorNo, strMsg);
    }
}
