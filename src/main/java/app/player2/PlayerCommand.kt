/*
 * Runs one player query or action chosen by an integer case. It is a function object, so the
 * wrapper can post it and receive the Any result. Each case reads from or acts on the wrapped
 * exoPlayer, its stats or its executor holder, and returns the value found, or Unit for actions.
 * Many cases call m1() before reading s0 or h, and that order is kept within each case. Case 22
 * nests a call to case 1, and case 10 posts a PlayerFlagCommand, so some cases reach back through
 * the same wrapper.
 */
package app.player2

import androidx.media3.exoplayer.PackageMembers
import androidx.media3.common.C
import android.util.Pair
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer
import com.google.common.collect.ImmutableList
import n2.*
import n2.w_2
import q2.*
import q2.y_2
import w2.*
import P2.*
import w2.c0_2

// Runs the player operation selected by caseId.
internal class PlayerCommand(
    val player: ExoPlayerWrapper,
    val caseId: Int,
) : () -> Any {

    /**
     * Results differ in type (counts, positions, dispatchers, lists, arrays, Unit), so callers
     * must cast the Any they receive, as case 22 does with case 1's count.
     */
    override fun invoke(): Any {
        return when (caseId) {
            0 -> player.exoPlayer.P0()
            // Returns the size of h; case 22 posts this case to learn how many entries of h to
            // collect.
            1 -> {
                val exoPlayer = player.exoPlayer
                exoPlayer.m1()
                exoPlayer.h.size
            }
            2 -> player.stats.f
            3 -> {
                val exoPlayer = player.exoPlayer
                exoPlayer.m1()
                exoPlayer.s0.e
            }
            // Cases 4 and 5 wrap two different handles, exoPlayer.t and exoPlayer.m.j, in
            // dispatchers whose labels tell them apart.
            4 -> player.executorHolder.createDispatcher(
                player.exoPlayer.t,
                "ExoPlayer app thread dispatcher"
            )
            5 -> player.executorHolder.createDispatcher(
                player.exoPlayer.m.j,
                "ExoPlayer playback thread dispatcher"
            )
            6 -> {
                val exoPlayer = player.exoPlayer
                // The surface is taken from the wrapper before m1() runs, and then passed to f1.
                val surface = player.surface
                exoPlayer.m1()
                exoPlayer.f1(surface)
                Unit
            }
            7 -> {
                player.exoPlayer.g1(player.volume)
                Unit
            }
            8 -> {
                player.exoPlayer.h1(player.audioAttributes)
                Unit
            }
            9 -> player.exoPlayer.E0()
            10 -> {
                val exoPlayer = player.exoPlayer
                exoPlayer.m1()
                exoPlayer.i1(null)
                val immutableList = ImmutableList.of<Any?>()
                val positionUs = exoPlayer.s0.s
                p2.c_2(immutableList)

                // After i1 is called with null, a PlayerFlagCommand with case 0 and false is
                // posted back through the same wrapper.
                player.post(PlayerFlagCommand(0, player, false))
                Unit
            }
            11 -> {
                val exoPlayer = player.exoPlayer
                exoPlayer.m1()
                exoPlayer.s0.o
            }
            12 -> {
                val stats = player.stats
                val start = stats.n
                val step = stats.o
                // TIME_UNSET in either stats value yields TIME_UNSET. Otherwise the result is
                // start plus three steps, for example start 1000 and step 200 give 1600.
                if (start == C.TIME_UNSET || step == C.TIME_UNSET) {
                    C.TIME_UNSET
                } else {
                    3 * step + start
                }
            }
            13 -> {
                val instance = player.exoPlayer
                instance.m1()
                val listSize = instance.q.size
                // listSize never exceeds Int.MAX_VALUE, so endIndex always equals listSize and the
                // block runs only for a non-empty q.
                val endIndex = minOf(Int.MAX_VALUE, listSize)
                if (listSize > 0 && endIndex != 0) {
                    val playbackInfo = instance.s0
                    // Index, position and playlist size are captured from the old s0 and q before
                    // b1(endIndex) changes q, since the later steps compare against them.
                    val currentMediaItemIndex = instance.S0(playbackInfo)
                    val currentPositionMs = instance.L0(playbackInfo)
                    val playlistSize = instance.q.size
                    instance.b1(endIndex)
                    // The new shuffle order is sized to q after b1, so the new timeline matches
                    // the shortened list.
                    val shuffleOrder = androidx.media3.exoplayer.source.ShuffleOrder.UnshuffledShuffleOrder(instance.q.size)
                    val newTimeline = c0_2(instance.q, shuffleOrder)
                    val oldTimeline = playbackInfo.a
                    val newPeriodInfo: Pair<*, *>
                    // When p() holds for either timeline, Y0 chooses the position directly. If p()
                    // holds only for the new timeline, Y0 is given -1 and TIME_UNSET; otherwise it
                    // gets the captured index and position.
                    if (oldTimeline.p() || newTimeline.p()) {
                        val hasFinishedPlaying = !oldTimeline.p() && newTimeline.p()
                        newPeriodInfo = instance.Y0(
                            newTimeline,
                            if (hasFinishedPlaying) -1 else currentMediaItemIndex,
                            if (hasFinishedPlaying) C.TIME_UNSET else currentPositionMs
                        )
                    } else {
                        // The captured position is converted by y_2.S and resolved in the old
                        // timeline. The first element of the pair is the period uid that is then
                        // looked up in the new timeline with b().
                        val previousPeriodPosition = oldTimeline.i(
                            instance.b as L_2,
                            instance.p_2,
                            currentMediaItemIndex,
                            y_2.S(currentPositionMs)
                        )
                        val previousPeriodUid = previousPeriodPosition.first

                        // A period still present in the new timeline keeps its old position;
                        // otherwise PackageMembers.S picks a replacement index, and -1 means none was found.
                        if (newTimeline.b(previousPeriodUid) != -1) {
                            newPeriodInfo = previousPeriodPosition
                        } else {
                            val nextPeriodUid = PackageMembers.S(
                                instance.b as L_2,
                                instance.p_2,
                                0,
                                false,
                                previousPeriodUid,
                                oldTimeline,
                                newTimeline
                            )
                            if (nextPeriodUid != -1) {
                                val window = instance.b as L_2
                                // The window for the replacement index is filled first, so that
                                // its l, converted by y_2.f0, becomes the position handed to Y0.
                                newTimeline.m(nextPeriodUid, window, 0L);
                                newPeriodInfo = instance.Y0(
                                    newTimeline,
                                    nextPeriodUid, y_2.f0(
                                        window.l
                                    )
                                )
                            } else {
                                newPeriodInfo = instance.Y0(
                                    newTimeline,
                                    -1,
                                    C.TIME_UNSET
                                )
                            }
                        }
                    }

                    var newPlaybackInfo =
                        instance.X0(playbackInfo, newTimeline, newPeriodInfo)
                    val finishedPlaying = newPlaybackInfo.e
                    // W0 with 4 replaces the new state only when e is neither 1 nor 4, the whole
                    // list was covered (endIndex equals playlistSize) and the captured index is
                    // not below o() of the new timeline. For example, endIndex 3 with playlistSize
                    // 3 and a captured index of 2 passes whenever o() is at most 2.
                    if (finishedPlaying != 1 && finishedPlaying != 4 && endIndex > 0 && endIndex == playlistSize && currentMediaItemIndex >= newPlaybackInfo.a.o()) {
                        newPlaybackInfo = W0(newPlaybackInfo, 4)
                    }


                    val playbackInfoUpdate = !newPlaybackInfo.b.a.equals(
                        instance.s0.b.a
                    );
                }
                Unit
            }
            14 -> {
                val vWrapper = player
                val instance = vWrapper.exoPlayer
                instance.m1()
                (0 until instance.h.size).mapNotNull { index ->
                    val exoPlayer = vWrapper.exoPlayer
                    exoPlayer.m1()
                    // Entries whose b is not 2, or that are not MediaCodecVideoRenderer instances,
                    // become null and are dropped by mapNotNull.
                    exoPlayer.h[index]
                        .takeIf { renderer -> renderer.b == 2 } as? MediaCodecVideoRenderer
                }
            }
            15 -> player.exoPlayer.T0()
            16 -> player.exoPlayer.R0()
            17 -> {
                val exoPlayer = player.exoPlayer
                exoPlayer.m1()
                exoPlayer.s0.l
            }
            18 -> {
                val exoPlayer = player.exoPlayer
                exoPlayer.m1()
                exoPlayer.s0.i.d
            }
            19 -> {
                player.exoPlayer.a1()
                Unit
            }
            20 -> {
                val exoPlayer = player.exoPlayer
                exoPlayer.m1()
                exoPlayer.s0.e
            }
            21 -> {
                val exoPlayer = player.exoPlayer
                exoPlayer.m1()
                // When V0() holds, the result is f0 of s0.q if k equals b, and T0() otherwise.
                if (exoPlayer.V0()) {
                    val periodInfo = exoPlayer.s0
                    if (periodInfo.k == periodInfo.b) y_2.f0(exoPlayer.s0.q) else player.exoPlayer.T0()
                } else {
                    exoPlayer.m1()
                    // When p() holds for the timeline in s0, the stored u0 is returned without any
                    // lookup.
                    if (exoPlayer.s0.a.p()) {
                        exoPlayer.u0
                    } else {
                        val playbackInfo = exoPlayer.s0
                        // If k and b differ in d, the window at O0() is filled and its n,
                        // converted by f0, is returned.
                        if (playbackInfo.k.d != playbackInfo.b.d) {
                            y_2.f0(playbackInfo.a.m(exoPlayer.O0(), exoPlayer.b as L_2, 0L).n)
                        } else {
                            var bufferedPositionUs = 0L
                            val loadingPositionUs = playbackInfo.q
                            // k.b() decides whether the base position comes from the period's
                            // d(k.b) or from the loading position q.
                            if (exoPlayer.s0.k.b()) {
                                val adInfo = exoPlayer.s0
                                bufferedPositionUs = adInfo.a.g(adInfo.k.a, exoPlayer.p_2).d(exoPlayer.s0.k.b)
                            } else {
                                bufferedPositionUs = loadingPositionUs
                            }
                            val latestInfo = exoPlayer.s0
                            val period = exoPlayer.p_2
                            // g is called only to fill period, whose e is then added before f0
                            // converts the sum. For example, a base of 5000 and an e of 1000 pass
                            // 6000 to f0.
                            latestInfo.a.g(latestInfo.k.a, period)
                            y_2.f0(bufferedPositionUs + period.e)
                        }
                    }
                }
            }
            22 -> {
                val mTracks = 1
                // Case 1 is run through the wrapper's post, and its Int count bounds the array of
                // h entries returned.
                val nextMediaItemIndex =
                    (player.post(PlayerCommand(player, mTracks)) as Number).toInt()
                (0 until nextMediaItemIndex).map {
                    val exoPlayer = player.exoPlayer
                    exoPlayer.m1()
                    exoPlayer.h[it]
                }.toTypedArray()
            }
            23 -> {
                val exoPlayer = player.exoPlayer
                // The log line holds the player's identity hash in hex, y_2.b and w_2.b. w_2.b is
                // read while the monitor on w_2's class is held.
                val builder = StringBuilder("Release ")
                    .append(Integer.toHexString(System.identityHashCode(exoPlayer))).append(" [AndroidXMedia3/1.6.1] [")
                    .append(y_2.b).append("] [")
                val registeredModuleSet = w_2.a
                val registeredModules = synchronized(w_2::class.java) {
                    w_2.b
                }
                q2.b_2.s("ExoPlayerImpl", builder.append(registeredModules).append("]").toString())
                exoPlayer.m1()
                // y, z and A are each switched with false before the internal player m is handled.
                exoPlayer.y.j(false)
                exoPlayer.z.f(false)
                exoPlayer.A.f(false)
                val internalPlayer = exoPlayer.m
                // Under m's monitor, h.e(7) and y0 run only if D is false and j's thread is alive;
                // otherwise the block yields true.
                val released = synchronized(internalPlayer) {
                    if (!internalPlayer.D && internalPlayer.j.thread.isAlive) {
                        internalPlayer.h.e(7)
                        internalPlayer.y0(P2.q_2(internalPlayer, 5), internalPlayer.t)
                        internalPlayer.D
                    } else {
                        true
                    }
                }
                val cueGroupValue = p2.c_2.b
                Unit
            }
            else -> {
                val exoPlayer = player.exoPlayer
                val timeline = exoPlayer.R0()
                var liveOffset = C.TIME_UNSET
                if (!timeline.p()) {
                    val windowIndex = exoPlayer.O0()
                    val window = exoPlayer.b as L_2
                    if (timeline.m(windowIndex, window, 0L).f != C.TIME_UNSET) {
                        // The offset is y_2.D of window g minus window f, minus the current
                        // position from L0. For example, 10000, 2000 and 3000 give 5000. It stays
                        // TIME_UNSET when p() holds for the timeline or the window's f is unset.
                        val offset = y_2.D(window.g) - window.f
                        exoPlayer.m1()
                        liveOffset = offset - exoPlayer.L0(exoPlayer.s0)
                    }
                }
                liveOffset
            }
        }
    }

}
