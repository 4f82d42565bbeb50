/*
 * Posts a form-encoded grant_type, code and redirect_uri to api/token and decodes the reply into
 * an OAuthToken; null fields are left out.
 */
package app.http.service;

import app.contacts.OAuthToken;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TokenService {
    @FormUrlEncoded
    @POST("api/token")
    Single<OAuthToken> getToken(@Field("grant_type") String grantType, @Field("code") String code, @Field("redirect_uri") String redirectUri);
}
