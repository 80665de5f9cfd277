/*
 * Declares two overloaded NetworkError methods, one taking an AuthFailureError and one returning
 * one.
 */
package org.bouncycastle.util;

public interface AuthFailureError {
		
		  public abstract void NetworkError(AuthFailureError error);
		
		
		  public AuthFailureError NetworkError();

}
