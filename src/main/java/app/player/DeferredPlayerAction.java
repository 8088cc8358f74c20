/*
 * Packs one of eleven deferred actions into a Function0: kind picks the branch, target is cast to
 * that branch's receiver and argument to its input. Each call to invoke runs the chosen branch.
 * Every branch returns Unit.a except kind 0, which builds a KeyProvider, and kind 4, which returns
 * the target's own result. Kinds 5 to 9 and the default branch all act on the player held in the
 * target's m field.
 */
package app.player;

import androidx.media3.common.C;
import H2.l;

import N6.h_2;

import V6.F_2;
import V6.H_2;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

import com.bitmovin.analytics.api.AnalyticsConfig;

import f8.i_2;

import h7.f_2;

import java.util.HashMap;

import Gc.Function0;

import app.playback.n_2;

import n2.E_2;

import sc.Unit;

import u7.H0_2;
import u7.o0_2;
import u7.q_2;

import w2.A_2;
import w2.Y_2;
import w2.b0_2;
import w2.e0_2;

public final class DeferredPlayerAction implements Function0 {
    /**
     * Branch selector: 0 to 9 pick the numbered cases, and any other value, negative ones
     * included, takes the surface branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeferredPlayerAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        // Shared by two branches: kind 3 uses -1 as the lookup value when the request type is
        // null, and the default branch uses it as the reported size.
        int i = -1;
        Unit unit = Unit.a;
        Object obj = this.argument;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                l configHolder = (l) target;
                // The AnalyticsConfig is read from the holder's a_4 field; the Context comes from
                // argument.
                AnalyticsConfig analyticsConfig = (AnalyticsConfig) configHolder.a_4;
                Context context = (Context) obj;
                return new KeyProvider(analyticsConfig, context, null, 28);

            case 1:
                ((h_2) target).j.b = ((o0_2) obj).c;
                return unit;
            case 2:
                ((h_2) target).j.c = ((q_2) obj).c;
                return unit;
            case 3:
                // Converts the event's request type into an H_2 constant, records the event's
                // fields along with the current wall-clock time, and hands the record to
                // analyticsHolder.c.
                H0_2 downloadFinishedEvent = (H0_2) obj;
                H7.a_2 httpRequestType = downloadFinishedEvent.b;
                P6.b_2 analyticsHolder = (P6.b_2) target;
                H_2 requestType;
                // Any value outside 1 to 11, including the -1 used for a null type, maps to
                // UNKNOWN.
                switch (httpRequestType != null ? P6.a_2.$SwitchMap$H7$a_2[httpRequestType.ordinal()] : i) {
                    case 1: requestType = H_2.DRM_LICENSE_WIDEVINE; break;
                    case 2: requestType = H_2.MEDIA_THUMBNAILS; break;
                    case 3: requestType = H_2.MANIFEST_DASH; break;
                    case 4: requestType = H_2.MANIFEST_HLS_MASTER; break;
                    case 5: requestType = H_2.MANIFEST_HLS_VARIANT; break;
                    case 6: requestType = H_2.MANIFEST_SMOOTH; break;
                    case 7: requestType = H_2.MEDIA_VIDEO; break;
                    case 8: requestType = H_2.MEDIA_AUDIO; break;
                    case 9: requestType = H_2.MEDIA_PROGRESSIVE; break;
                    case 10: requestType = H_2.MEDIA_SUBTITLES; break;
                    case 11: requestType = H_2.KEY_HLS_AES; break;
                    default: requestType = H_2.UNKNOWN;
                }

                HashMap map = f_2.a;
                // This timestamp is read at invoke time rather than taken from the event; only the
                // event's e field goes through f_2.d.
                long currentTimeMillis = System.currentTimeMillis();
                long convertedTime = f_2.d(downloadFinishedEvent.e);
                Long l = downloadFinishedEvent.g;
                String typeName = requestType.a;
                boolean success = downloadFinishedEvent.h;
                String url = downloadFinishedEvent.c;
                String lastRedirectLocation = downloadFinishedEvent.d;
                int httpStatus = downloadFinishedEvent.f;
                F_2 httpRequest = new F_2(currentTimeMillis, typeName, url, lastRedirectLocation, httpStatus, convertedTime, null, l, success);
                N6.e_2 switchCallback = new N6.e_2(httpRequest, 2);
                analyticsHolder.c.a(switchCallback);

                return unit;

            case 4:
                m9.e_2 mediaItem = (m9.e_2) obj;
                // Returns whatever b yields for the item instead of Unit.a.
                return ((i_2) target).b(mediaItem);
            case 5:
                ((k8.q_2) target).m.g1((SurfaceHolder) obj);
                return unit;
            case 6:
                A_2 player = ((k8.q_2) target).m;
                // m1 runs before s0 is read, as it also does in kind 9 and the default branch.
                player.m1();
                E_2 parameters = (E_2) obj;
                // A null argument falls back to the default parameters.
                if (parameters == null) {
                    parameters = E_2.d;
                }

                // Equal parameters skip the whole update, so the D increment, the message with
                // code 4 and the k1 call happen only on a real change.
                if (!player.s0.o.equals(parameters)) {
                    Y_2 updatedState = player.s0.g(parameters);
                    player.D++;
                    player.m.h.a(4, parameters).b();
                    player.k1(updatedState, 0, false, 5, C.TIME_UNSET, -1);
                }
                return unit;
            case 7:
                ((k8.q_2) target).m.h1((TextureView) obj);
                return unit;
            case 8:
                ((k8.q_2) target).m.e1((e0_2) obj);
                return unit;
            case 9:
                A_2 messagePlayer = ((k8.q_2) target).m;
                messagePlayer.m1();
                // The message is built from x, gets c set to 7 and d set to the listener, and is
                // then sent with b; q2.b_2.i receives !message.f before each field write.
                b0_2 message = messagePlayer.K0(messagePlayer.x);
                q2.b_2.i(!message.f);
                message.c = 7;
                n_2 videoFrameRenderListener = (n_2) obj;
                q2.b_2.i(!message.f);
                message.d = videoFrameRenderListener;
                message.b();
                return unit;
            default:
                // Any kind outside 0 to 9 lands here: it calls m1, then c1, then installs the
                // surface with f1 before reporting its size.
                A_2 surfacePlayer = ((k8.q_2) target).m;
                Surface surface = (Surface) obj;
                surfacePlayer.m1();
                surfacePlayer.c1();
                surfacePlayer.f1(surface);
                // -1 marks an unknown size; a cleared surface reports 0.
                if (surface == null) {
                    i = 0;
                }
                // A non-null surface therefore reports (-1, -1) and a null one (0, 0).
                surfacePlayer.Z0(i, i);
                return unit;
        }
    }
}
