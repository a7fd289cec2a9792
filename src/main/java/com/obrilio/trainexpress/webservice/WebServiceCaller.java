/*
 * Sends a SOAP request to a fixed JzxWebService endpoint on a background thread, then prints
 * either the first response property or the exception to standard output. requestMobileMx builds a
 * RequestWebServiceUtils from the stored context and passes the URL and operation name to
 * callWebService. callWebService builds the SoapObject, wraps it in an envelope and posts it with
 * HttpTransportSE. Nothing is returned to the caller, so no result reaches the UI.
 */
package com.obrilio.trainexpress.webservice;

import android.content.Context;

import com.obrilio.trainexpress.utils.RequestWebServiceUtils;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class WebServiceCaller
{
    public Context context;
    private RequestWebServiceUtils webServiceUtils;

    public WebServiceCaller(Context context)
    {
        this.context = context;
    }

    public void requestMobileMx()
    {
        webServiceUtils = new RequestWebServiceUtils(context);
        String webServiceUrl = "http://203.0.113.10:7001/jxgl/services/JzxWebService?wsdl";
        String methodName = "getZlhfMobileMx";
        callWebService(webServiceUrl, methodName, new String[]{"", "user002", "1234"});
    }

    // args is not sent; the request properties are fixed
    public void callWebService(String webServiceUrl, final String methodName, final String[] args) {
        // Android does not allow network calls on the main thread, so each call starts a new
        // thread. No handle or callback is returned.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String namespace = "http://webservice.trade.example";
                    // The SOAPAction header value is the namespace, a slash and the operation
                    // name.
                    String soapAction = namespace + "/" + methodName;
                    SoapObject request = new SoapObject(namespace, methodName);
                    request.addProperty("title", "DzswJZX_loadJzxAPP_20150529");
                    request.addProperty("orgCode", "YSH");
                    request.addProperty("jhid", "YSH-Z150923003");

                    // 100 is ksoap2's SoapEnvelope.VER10, which selects SOAP 1.0.
                    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(100);
                    envelope.bodyOut = request;
                    // With dotNet false, ksoap2 uses its standard namespaced parameter encoding
                    // rather than the .NET style.
                    envelope.dotNet = false;
                    envelope.setOutputSoapObject(request);
                    HttpTransportSE httpTransportSE = new HttpTransportSE(webServiceUrl);
                    httpTransportSE.call(soapAction, envelope);
                    SoapObject response = (SoapObject) envelope.bodyIn;
                    // Only the first child of the response body is read. An empty body or a body
                    // that is not a SoapObject throws here, and the catch below handles it.
                    String result = response.getProperty(0).toString();
                    System.out.println("result:" + result);
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println("异常:" + e);
                }
            }
        }).start();
    }
}
