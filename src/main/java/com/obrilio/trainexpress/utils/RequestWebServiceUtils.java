/*
 * Runs a SOAP call on a pooled worker thread and delivers the outcome back through a Handler while
 * a loading dialog is shown. getDataFromServer builds a BaseHandler on the calling thread, then a
 * BaseTask whose constructor shows the dialog, and queues the task. The task checks connectivity,
 * calls post, tags a Message as success, error or no network, and sends it. The handler then calls
 * the callback or shows a toast, and finally dismisses the dialog. All requests made through one
 * instance share that dialog and the thread pool.
 */
package com.obrilio.trainexpress.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class RequestWebServiceUtils {
	private Context context;
	private Gson gson;
	private DialogUtils dialogUtils;
	private ThreadPoolManager threadPoolManager;

	public RequestWebServiceUtils(Context context) {
		this.context = context;
		gson = new Gson();
		dialogUtils = new DialogUtils(context);
		threadPoolManager = ThreadPoolManager.getInstance();
	}

	/**
	 * 从网络中获取数据
	 * 
	 * @param params
	 * @param methodName
	 * @param responesInterface
	 */
	public void getDataFromServer(String endPoint, String methodName,
			String[] params, ResponesInterface responesInterface) {
		// The handler is built here so it binds to the calling thread's Looper, which is where the
		// callbacks and toasts later run.
		BaseHandler baseHandler = new BaseHandler(context,
				responesInterface, params);
		BaseTask baseTask = new BaseTask(context, endPoint, methodName, params,
				baseHandler);
		threadPoolManager.addExecuteTask(baseTask);
	}

	class BaseTask implements Runnable {

		private Context context;
		private String[] params;
		private String methodName;
		private Handler handler;
		private String endPoint;

		public BaseTask(Context context, String endPoint, String methodName,
				String[] params, Handler handler) {
			this.context = context;
			this.params = params;
			this.methodName = methodName;
			this.endPoint = endPoint;
			this.handler = handler;
			dialogUtils.show();
		}

		@Override
		public void run() {
			Message message = new Message();

			if (hasNetwork(context)) {
				// 调取webservice接口
				String jsonstr = post(endPoint, methodName, params);
				// post signals success only with a leading "success" marker; an exception with a
				// null message comes back as null, which isEmpty treats as an error.
				if (!TextUtils.isEmpty(jsonstr)
						&& jsonstr.startsWith("success")) {
					message.what = Constant.REQUEST_SUCCESS;// 成功
				} else {
					message.what = Constant.REQUEST_ERROR;
				}
				message.obj = jsonstr;
			} else {
				message.what = Constant.NOT_NETWORK;
			}
			handler.sendMessage(message);

		}

	}

	/**
	 * 发送请求
	 * 
	 * @param methodName
	 * @param params
	 */
	public static String post(String endPoint, String methodName, String[] params) {
		try {
			// 提供两个参数NAMESPACE(命名空间)和METHOD_NAME(方法名)创建一个请求对象
			String soapAction = "http://webservice.provider.example/" + methodName;
			SoapObject request = new SoapObject(
					"http://webservice.provider.example", methodName);
			// 设置需调用WebService接口需要传入的参数
			if (params != null && params.length > 0) {
				// Each parameter is sent as arg0, arg1 and so on in array order, so {"a","b"}
				// becomes arg0=a and arg1=b; a null or empty array sends none.
				for (int i = 0; i < params.length; i++) {
					request.addProperty("arg" + i, params[i]);
				}
			}
			// 建立SoapSerializationEnvelope对象，并且将上面建立的原始SOAP消息对象赋值给该对象的body成员
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					100);
			envelope.bodyOut = request;
			envelope.dotNet = false;
			envelope.setOutputSoapObject(request);
			// 建立HttpTransportSE对象，构造函数参数为WebService 的URL.
			HttpTransportSE transport = new HttpTransportSE(
					endPoint, 5000);
			// 调用SoapSerializationEnvelope 对象的call 方法发送SOAP消息给服务器端
			transport.call(null, envelope);
			// 获取服务器端返回的SOAP消息
			SoapObject response = (SoapObject) envelope.bodyIn;
			// The first response property is prefixed with "success-", so a reply of "x" yields
			// "success-x", and callers receive this prefixed text unchanged.
			return "success" + "-" + response.getProperty(0).toString();
		} catch (Exception e) {
			// 错误处理，返回异常信息
			e.printStackTrace();
			return e.getMessage();
		}
	}

	public interface ResponesInterface {
		public void onResponse(String response);

		public void ErrorListener(String error);
	}

	@SuppressLint("HandlerLeak")
	class BaseHandler extends Handler {
		private ResponesInterface responesInterface;
		private String[] params;
		private Context context;

		public BaseHandler(Context context,
				ResponesInterface responesInterface, String[] params) {
			this.context = context;
			this.responesInterface = responesInterface;
			this.params = params;
		}

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == Constant.REQUEST_SUCCESS) {
				// 成功
				responesInterface.onResponse(msg.obj.toString());
			} else if (msg.what == Constant.REQUEST_ERROR) {
				// 超时
				Toast.makeText(context, "请求超时，可能是网速太慢，请重试",
						Toast.LENGTH_SHORT).show();

				// obj is null when post returned a null exception message, and then no error
				// callback is made and only the toast appears.
				if (msg != null && msg.obj != null) {
					responesInterface.ErrorListener(msg.obj.toString());
				}
			} else if (msg.what == Constant.NOT_NETWORK) {
				// 请联网
				Toast.makeText(context, "请连接网络!", Toast.LENGTH_SHORT).show();
			}
			// Runs after every branch, so the dialog closes for success, error and no-network
			// alike.
			dialogUtils.disMiss();
		}
	}

	/**
	 * True only when an active network exists and reports itself available; a null active network
	 * counts as offline.
	 */
	public boolean hasNetwork(Context context) {
		ConnectivityManager tempConnectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = tempConnectivityManager
				.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isAvailable()) {
			return true;
		}
		return false;
	}
}
