/*
 * Declares a Retrofit client for a skills storage API: authorize exchanges a code, and the other
 * calls list devices and skills or change one skill by id. Skill ids and token names become
 * URL-encoded path segments, and every PUT and DELETE returns a Completable reporting only success
 * or HTTP failure.
 */
package app.http.service;

import com.dorvovex.internetbox.http.responses.VoiceAssistantAuthorizationResponse;
import com.dorvovex.internetbox.http.responses.VoiceAssistantDevicesResponse;
import com.dorvovex.internetbox.http.responses.VoiceAssistantSkillsResponse;

import api.request.NamedToken;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface VoiceSkillService {
    /**
     * grant_type and redirect_uri are fixed in the path's query string, and the code argument is
     * appended after them as a third parameter.
     */
    @POST("auth/token?grant_type=authorization_code&redirect_uri=homeapptoken")
    Single<VoiceAssistantAuthorizationResponse> authorize(@Query("code") String token);

    @GET("storage/companion/devices")
    Single<VoiceAssistantDevicesResponse> getDevices();

    @GET("storage/companion/skills")
    Single<VoiceAssistantSkillsResponse> getSkills();

    @PUT("storage/companion/skills/{skillId}/tosaccept")
    Completable acceptTermsOfService(@Path("skillId") String skillId);

    @PUT("storage/companion/skills/{skillId}/activate")
    Completable activateSkill(@Path("skillId") String skillId);

    @PUT("storage/companion/skills/{skillId}/deactivate")
    Completable deactivateSkill(@Path("skillId") String skillId);

    @PUT("storage/companion/skills/{skillId}/tokens")
    Completable updateSkillTokens(@Path("skillId") String skillId, @Body NamedToken request);

    @DELETE("storage/companion/skills/{skillId}/tokens/{name}")
    Completable deleteSkillTokens(@Path("skillId") String skillId, @Path("name") String name);
}
