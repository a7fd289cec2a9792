package com.obrilio.trainexpress.webservice;

import android.content.Context;

import com.obrilio.trainexpress.utils.RequestWebServiceUtils;

import org.a.a.h;
import org.a.a.j;

/**
 * Sends a SOAP request on a background thread. The result is only printed, never handed back to
 * the caller.
 */
public class WebServiceCaller
{
    public Context context;
    private RequestWebServiceUtils webServiceUtils;

    public WebServiceCaller(Context context)
    {
        this.context = context;
    }

    /**
     * Replaces webServiceUtils on every call. The context passed to the constructor is used only
     * here.
     */
    public void requestMobileMx()
    {
        webServiceUtils = new RequestWebServiceUtils(context);
        String webServiceUrl = "http://203.0.113.10:7001/jxgl/services/JzxWebService?wsdl";
        String methodName = "getZlhfMobileMx";
        callWebService(webServiceUrl, methodName, new String[]{"", "user002", "1234"});
    }

    // args is not sent; the request properties are fixed
    public void callWebService(String webServiceUrl, final String methodName, final String[] args) {
        // Network work runs off the calling thread, which may be the main thread. Each call starts
        // a new thread with no limit.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String namespace = "http://webservice.trade.example";
                    // The action is the namespace and the method name joined by a slash.
                    String soapAction = namespace + "/" + methodName;
                    h request = new h(namespace, methodName);
                    request.b("title", "DzswJZX_loadJzxAPP_20150529");
                    request.b("orgCode", "YSH");
                    request.b("jhid", "YSH-Z150923003");

                    j envelope = new j(100);
                    envelope.b = request;
                    envelope.p = false;
                    envelope.a(request);
                    org.a.b.a_2 httpTransportSE = new org.a.b.a_2(webServiceUrl);
                    httpTransportSE.a(soapAction, envelope);
                    // The response is cast to the same type as the request, and only its first
                    // item is read.
                    h response = (h) envelope.a;
                    String result = response.a_(0).toString();
                    System.out.println("result:" + result);
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println("异常:" + e);
                }
            }
        }).start();
    }
}
