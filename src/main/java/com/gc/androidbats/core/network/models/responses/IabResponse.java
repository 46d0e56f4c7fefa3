/*
 * Carries only the inherited error object, so validate() fails only on a reported error.
 */
package com.gc.androidbats.core.network.models.responses;

public class IabResponse extends BaseResponse {
}
