/*
 * Supplies a fixed user id to the ad configuration. After a non-null check, getUserId ignores its
 * context and returns the string given to the constructor, which may itself be null.
 */
package unnamed;

import android.content.Context;

import com.cssq.ad.config.AdCfgInject;

import kotlin.jvm.internal.Intrinsics;

public final class UserIdAdCfg implements AdCfgInject {
    public final String userId;

    public UserIdAdCfg(String userId) {
        this.userId = userId;
    }

    @Override // com.cssq.ad.config.AdCfgInject
    @NotNull
    public String getUserId(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        return this.userId;
    }
}
