/* Stand-in for afinal's AsyncTask under the obfuscated name the app uses: a(P...) doInBackground, a(R) onPostExecute, c(P...) execute; runs on android.os.AsyncTask. */
package net.tsz.afinal.b;

import android.os.AsyncTask;

public abstract class d<P, Q, R> {
    protected abstract R a(P... params);

    protected void a(R result) {
    }

    @SafeVarargs
    public final void c(P... params) {
        new AsyncTask<P, Q, R>() {
            @Override
            protected R doInBackground(P... p) {
                return d.this.a(p);
            }

            @Override
            protected void onPostExecute(R result) {
                d.this.a(result);
            }
        }.execute(params);
    }
}
