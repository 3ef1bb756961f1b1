/*
 * Checked exception that only carries a detail message, passed straight to Exception.
 */
package cn.belriria.core.sybelia.error_bean;

@SuppressWarnings("serial")
public class SimpleIllegalArgumentException extends Exception {

	public SimpleIllegalArgumentException(String detailMessage) {
		super(detailMessage);
	}
}
