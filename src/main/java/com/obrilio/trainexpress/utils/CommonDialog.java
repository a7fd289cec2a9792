/*
 * Builds the privacy dialog from the strings and listeners given through its chainable setters,
 * then lays them out once in onCreate. Two ClickableSpans in the message call the protocol
 * listener, and the two buttons call the bottom listener. The dialog never dismisses itself, so
 * closing it is left to those listeners.
 */
package com.obrilio.trainexpress.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.obrilio.trainexpress.R;

/**
 * The privacy guide shown on the first start: a title, a text whose two links open the user
 * agreement and the privacy policy, and two buttons. Back does not close it; only the buttons
 * move on.
 */
public class CommonDialog extends Dialog {
	private static final String USER = "《用户协议》";
	private static final String PRIVACY = "《隐私政策》";
	/**
	 * USER and PRIVACY each occur once in MESSAGE, so indexOf finds the single range to link. A
	 * text without one of them would make indexOf return -1, and setSpan would throw.
	 */
	private static final String MESSAGE = "请您务必审慎阅读、充分理解" + USER + "和" + PRIVACY
			+ "各条款，我们会按照其中的约定收集、使用和保护您的个人信息。点击“继续使用”即表示您已阅读并同意上述协议。";

	public interface OnClickBottomListener {
		void onPositiveClick();

		void onNegtiveClick();
	}

	public interface OnClickProtocolListener {
		void onUserClick();

		void onPrivacyClick();
	}

	private String title;
	private String negtive;
	private String positive;
	private OnClickBottomListener onClickBottomListener;
	private OnClickProtocolListener onClickProtocolListener;

	public CommonDialog(Context context) {
		super(context);
		// With cancel turned off, touches outside the dialog do not close it either.
		setCancelable(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This call must come before setContentView, or the window feature request throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.common_dialog);
		((TextView) findViewById(R.id.title)).setText(title);
		SpannableString message = new SpannableString(MESSAGE);
		message.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				// The protocol listener must be set before the user can tap a link, because it is
				// called without a null check.
				onClickProtocolListener.onUserClick();
			}
		}, MESSAGE.indexOf(USER), MESSAGE.indexOf(USER) + USER.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		message.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				onClickProtocolListener.onPrivacyClick();
			}
		}, MESSAGE.indexOf(PRIVACY), MESSAGE.indexOf(PRIVACY) + PRIVACY.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		TextView messageText = (TextView) findViewById(R.id.message);
		messageText.setText(message);
		// Without LinkMovementMethod, the TextView would not pass taps on to the ClickableSpans.
		messageText.setMovementMethod(LinkMovementMethod.getInstance());
		Button negtiveButton = (Button) findViewById(R.id.negtive);
		negtiveButton.setText(negtive);
		negtiveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The bottom listener must also be set before show(), because both buttons call it
				// without a null check.
				onClickBottomListener.onNegtiveClick();
			}
		});
		Button positiveButton = (Button) findViewById(R.id.positive);
		positiveButton.setText(positive);
		positiveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onClickBottomListener.onPositiveClick();
			}
		});
	}

	/**
	 * These setters only store values and return this for chaining. They must be called before
	 * show(), since onCreate reads title, negtive and positive only once; a null text leaves the
	 * view empty.
	 */
	public CommonDialog setTitle(String title) {
		this.title = title;
		return this;
	}

	public CommonDialog setNegtive(String negtive) {
		this.negtive = negtive;
		return this;
	}

	public CommonDialog setPositive(String positive) {
		this.positive = positive;
		return this;
	}

	public CommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
		this.onClickBottomListener = onClickBottomListener;
		return this;
	}

	public CommonDialog setOnClickProtocolListener(OnClickProtocolListener onClickProtocolListener) {
		this.onClickProtocolListener = onClickProtocolListener;
		return this;
	}
}
