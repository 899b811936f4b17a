/*
 * Describes one payment or pin transaction and turns its createdAt text and type code into display
 * strings. Each constructor sets a different subset of fields and leaves the rest null, with pin 0
 * where none is given. getTypeString maps the type code to a localized label, while getDay and
 * getCreatedDate take date parts from createdAt. toString dumps every field for logging.
 */
package kr.co.weltalio.amasia.model;

import android.content.Context;

import com.honey.yeobo.R;

import app.config.AppInfo;

import java.io.Serializable;

import kr.co.weltalio.amasia.util.AMDateUtil;

public class PaymentModel implements Serializable {
	/**
	 * Filled from AppInfo.app for every instance built by any constructor, because field
	 * initializers run before each constructor body.
	 */
	private String app = AppInfo.app;
	private String createdAt;
	private String description;
	private String entryPoint;
	private String productId;
	private String purchaseToken;
	/**
	 * Stays 0 when a constructor takes no pin.
	 */
	private int pin = 0;
	private String signature;
	private String type;
	private String userId;

	public PaymentModel() {
	}

	public PaymentModel(String userId, String type, int pin, String description) {
		this.userId = userId;
		this.type = type;
		this.pin = pin;
		this.description = description;
	}

	public PaymentModel(String userId, String type, int pin, String description, String purchaseToken) {
		this.userId = userId;
		this.type = type;
		this.pin = pin;
		this.description = description;
		this.purchaseToken = purchaseToken;
	}

	/**
	 * Sets every field except createdAt, which has no setter, and entryPoint, which is filled
	 * through setEntryPoint.
	 */
	public PaymentModel(String userId, String type, int pin, String description, String signature,
						String purchaseToken, String productId) {
		this.userId = userId;
		this.type = type;
		this.pin = pin;
		this.description = description;
		this.signature = signature;
		this.purchaseToken = purchaseToken;
		this.productId = productId;
	}

	/**
	 * Short form carrying only type and pin; userId, description and the token fields stay null.
	 */
	public PaymentModel(String type, int pin) {
		this.type = type;
		this.pin = pin;
	}

	public String getApp() {
		return app;
	}

	public String getCreatedDate() {
		String date = AMDateUtil.formattedString(createdAt, AMDateUtil.yyMMdd());
		return date;
	}

	/**
	 * None of the constructors sets createdAt, so instances built by them report today's day,
	 * while a stored createdAt gives its own day-of-month.
	 */
	public String getDay() {
		String day = null;
		if(createdAt==null){
			day = AMDateUtil.getCurrent("dd");
		}else{
			day = AMDateUtil.formattedString(createdAt, "dd");
		}

		return day;
	}

	public int getPin() {
		return pin;
	}

	public String getType() {
		return type;
	}

	/**
	 * Exact, case-sensitive match: "IAB" or any unknown code gets the generic etc label, and a
	 * null type throws from the string switch. Note that bulk_chat uses the bulk_msg label.
	 */
	public String getTypeString(Context context) {
		String typeString = null;
		switch (type) {
			case "iab":
				typeString = context.getString(R.string.payment_type_iab);
				break;
			case "gift":
				typeString = context.getString(R.string.payment_type_gift);
				break;
			case "album":
				typeString = context.getString(R.string.payment_type_album);
				break;
			case "chat":
				typeString = context.getString(R.string.payment_type_chat);
				break;
			case "recommend":
				typeString = context.getString(R.string.payment_type_recommend);
				break;
			case "multi_msg":
				typeString = context.getString(R.string.payment_type_multi_msg);
				break;
			case "star":
				typeString = context.getString(R.string.payment_type_star);
				break;
			case "bulk_chat":
				typeString = context.getString(R.string.payment_type_bulk_msg);
				break;
			case "coufun":
				typeString = context.getString(R.string.payment_type_coufun);
				break;
			case "exchange":
				typeString = context.getString(R.string.payment_type_exchange);
				break;
			default:
				typeString = context.getString(R.string.payment_type_etc);
		}
		return typeString;
	}

	public String getUserId() {
		return userId;
	}


	public void setDescription(String description) {
		this.description = description;
	}

	public void setEntryPoint(String entryPoint) {
		this.entryPoint = entryPoint;
	}

	public void setPin(int pin) {
		this.pin = pin;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Lists every field, including signature and purchaseToken, with createdAt and entryPoint
	 * shown as null when unset.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();

		builder.append("PaymentModel{");
		builder.append("userId=")
				.append("'")
				.append(userId)
				.append("'")
				.append(", ");
		builder.append("type=")
				.append("'")
				.append(type)
				.append("'")
				.append(", ");
		builder.append("pin=")
				.append(pin)
				.append(", ");
		builder.append("description=")
				.append("'")
				.append(description)
				.append("'")
				.append(", ");
		builder.append("createdAt=")
				.append("'")
				.append(createdAt)
				.append("'")
				.append(", ");
		builder.append("app=")
				.append("'")
				.append(app)
				.append("'")
				.append(", ");
		builder.append("signature=")
				.append("'")
				.append(signature)
				.append("'")
				.append(", ");
		builder.append("purchaseToken=")
				.append("'")
				.append(purchaseToken)
				.append("'")
				.append(", ");
		builder.append("productId=")
				.append("'")
				.append(productId)
				.append("'")
				.append(", ");
		builder.append("entryPoint=")
				.append("'")
				.append(entryPoint)
				.append("'");
		builder.append("}");

		return builder.toString();
	}
}
