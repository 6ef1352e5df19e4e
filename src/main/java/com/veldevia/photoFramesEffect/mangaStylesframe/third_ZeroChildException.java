/*
 * Checked exception that can be created with or without a message.
 */
package com.veldevia.photoFramesEffect.mangaStylesframe;

public class third_ZeroChildException extends Exception {
	
	private static final long serialVersionUID = 1L;

	public third_ZeroChildException() {
		super();
	}
	
	public third_ZeroChildException(String errorMessage) {
		super(errorMessage);
	}
}
