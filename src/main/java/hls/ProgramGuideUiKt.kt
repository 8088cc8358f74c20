/*
 * Builds the program guide's Compose screens and holds the helpers they sit beside: URI and
 * array-range utilities, and parsing of a batched HTTP response. ProgramGuidePage collects the
 * view model's UI state, creates the pager and dialog flags, and hands them to ChannelPagerContent
 * under page-specific colours. ProgramPager, DateHeader, ProgramLazyList, ChannelPrograms,
 * SlotLayout and ProgramHeader are stateless pieces driven by parameters. On the network side,
 * parseResponses reads the whole stream, makes a single result look like a one-element batch, and
 * passes each element to createResponse. createResponse turns error bodies into
 * FacebookRequestError values, while wrapErrorResponses gives every request of a batch the same
 * error.
 */
package hls

import Bf.a_2
import La.J_2
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Image
import app1001.common.domain.model.cms.Page
import com.facebook.AccessToken
import com.facebook.FacebookRequestError
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import components.AppTopBar
import io.sentry.android.core.SentryLogcatAdapter
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.time.LocalDate
import java.util.Date
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import app.epg.programlist.ProgramActions
import app.epg.programlist.ProgramListNavigator
import app.epg.programlist.ProgramListViewModel
import app.ui.programs.ChannelPagerContent
import app.di.factory.MultiTargetEventAdapter
import app.ui.date.j_2
import theme.AppTheme
import wa.d_2
import wa.h_2
import wa.t_2
import wa.v_2
import wa.w_2
import wa.y_2

/**
 * Draws one tab per item and keeps the selected tab in step with the pager's current page; tapping
 * the tab that is already selected opens the player instead of scrolling.
 */
@Composable
fun ProgramPager(
    state: PagerState,
    items: List<Any?>,
    modifier: Modifier,
    openPlayer: () -> Unit,
) {

    // Nothing is drawn when the pager has no pages or when there are no items to label the tabs.
    if (state.pageCount == 0) return
    val coroutineScope = rememberCoroutineScope()
    if (items.isEmpty()) return

    val pageIndex = state.currentPage

    // The empty indicator and divider lambdas mean no underline or bottom line is drawn, so
    // selection is shown only through Tab's own selected styling.
    ScrollableTabRow(
        selectedTabIndex = pageIndex,
        modifier = modifier,
        containerColor = AppTheme.colors.tabBackground,
        contentColor = AppTheme.colors.tabContent,
        edgePadding = 0.dp,
        indicator = {},
        divider = {},
    ) {
        // Tab labels come from item.toString(), and the tab index is assumed to match the pager
        // page index.
        items.forEachIndexed { index, item ->
            Tab(
                selected = index == state.currentPage,
                onClick = {
                    if (index == state.currentPage) {
                        openPlayer()
                    } else {
                        // Scrolling is animated inside the remembered scope because
                        // animateScrollToPage suspends and cannot run directly in a click
                        // callback.
                        coroutineScope.launch { state.animateScrollToPage(index) }
                    }
                },
                text = { Text(text = item.toString()) },
            )
        }
    }
}

/**
 * The top bar's title shows the date's toString() text, and tapping that text calls
 * onClickCalendar; the list icon calls onClickChannelPicker.
 */
@Composable
fun DateHeader(
    date: LocalDate,
    onClickCalendar: () -> Unit,
    onClickChannelPicker: () -> Unit,
) {
    AppTopBar(
        modifier = Modifier.fillMaxWidth(),
        title = {
            Text(text = date.toString(), modifier = Modifier.clickable(onClick = onClickCalendar))
        },
        actions = {
            IconButton(onClick = onClickChannelPicker) {
                // With a null contentDescription, accessibility services get no label for this
                // button.
                Icon(imageVector = Icons.Default.List, contentDescription = null)
            }
        },
    )
}

/**
 * Renders each program through the caller's content lambda inside a padded box, and scrolls with
 * the caller's LazyListState so the position survives recomposition.
 */
@Composable
fun <T> ProgramLazyList(
    programs: List<T>,
    modifier: Modifier,
    lazyListState: LazyListState,
    spacing: Dp,
    content: @Composable (T) -> Unit,
) {
    // Horizontal padding is the full spacing and vertical padding is half of it, so two
    // neighbouring items add up to one full gap; with spacing 16.dp each item gets 16.dp left and
    // right and 8.dp above and below.
    val contentPadding = PaddingValues(spacing, spacing.div(2), spacing, spacing.div(2))
    LazyColumn(modifier = modifier, state = lazyListState) {
        items(programs) { program ->
            Box(modifier = Modifier.padding(contentPadding)) {
                content(program)
            }
        }
    }
}

@Composable
fun <T> ChannelPrograms(
    channel: Channel,
    programs: List<T>,
    modifier: Modifier,
    lazyListState: LazyListState,
    spacing: Dp,
    onClick: (T) -> Unit
) {
    // The list is held in remembered state so the LazyColumn reads it through snapshot state
    // rather than straight from the parameter.
    val programsState = remember { mutableStateOf(programs) }
    // Each program is shown as its toString() text, and tapping it passes that program to onClick.
    ProgramLazyList(
        programs = programsState.value,
        modifier = modifier,
        lazyListState = lazyListState,
        spacing = spacing,
        content = { program ->
            Text(
                text = program.toString(),
                modifier = Modifier.clickable { onClick(program) },
            )
        },
    )
    // Keyed on programs, so the effect restarts and copies the new list into state whenever a
    // different list is passed in.
    LaunchedEffect(programs) {
        programsState.value = programs
    }
}

/**
 * Wires the program list view model into the channel pager: it gathers the UI state, pager state
 * and three dialog or scroll flags, then wraps everything in a theme built from the page's colour
 * map.
 */
@Composable
fun ProgramGuidePage(
    page: Page,
    viewModel: ProgramListViewModel = hiltViewModel(),
    openPlayer: () -> Unit,
    onClickChannelPicker: () -> Unit,
    openProgram: (app1001.common.domain.model.Program) -> Unit,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so
    // updates are not gathered in the background.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val onEvent: (Any) -> Unit = MultiTargetEventAdapter(viewModel, 2)
    val coroutineScope = rememberCoroutineScope()
    val pagerState = rememberPagerState()
    val isUserScrolling = remember { mutableStateOf(false) }
    // Keyed on isScrollInProgress, so the effect runs each time scrolling starts or stops; only
    // the start sets the flag, and nothing here sets it back to false.
    LaunchedEffect(pagerState.isScrollInProgress) {
        if (pagerState.isScrollInProgress) isUserScrolling.value = true
    }
    // These flags are created here and passed to ChannelPagerContent, so whatever it does to them
    // survives its own recompositions.
    val showCalendar = remember { mutableStateOf(false) }
    val showChannelPicker = remember { mutableStateOf(false) }

    val scrollToStart = remember { mutableStateOf(false) }

    // The page's colorsMap overrides the current theme colours only for the content inside this
    // block.
    AppTheme(colors = AppTheme.colors.withColors(page.colorsMap)) {
        // openPlayer is wrapped in a ProgramListNavigator, and openProgram is paired with the UI
        // state in ProgramActions.
        ChannelPagerContent(
            pagerState, uiState, viewModel, ProgramListNavigator { openPlayer() }, showCalendar, showChannelPicker,
            scrollToStart, ProgramActions(uiState, openProgram), coroutineScope,
        )
    }
}

/**
 * Lays out six slots: a heading row, a media row and a footer, closed by a divider; each slot is a
 * composable that may draw nothing.
 */
@Composable
fun SlotLayout(
    modifier: Modifier,
    slot1: @Composable () -> Unit,
    slot2: @Composable () -> Unit,
    slot3: @Composable () -> Unit,
    slot4: @Composable () -> Unit,
    slot5: @Composable () -> Unit,
    slot6: @Composable () -> Unit,
) {
    Column(modifier = modifier) {
        // slot1 takes its natural width and the divider fills what is left, so the heading is
        // followed by a rule centred on the text line.
        Row {
            slot1()
            Spacer(modifier = Modifier.width(12.dp))
            Divider(modifier = Modifier.fillMaxWidth().align(Alignment.CenterVertically))
        }
        // The middle row has a fixed-size thumbnail, a weighted text column and a small trailing
        // box; the vertical padding separates it from the heading and the footer.
        Row(modifier = Modifier.padding(vertical = 16.dp)) {
            // 16:9 box
            Box(modifier = Modifier.height(52.dp).aspectRatio(1.7777778f)) {
                // At 52.dp high the aspect ratio makes this box about 92.4.dp wide.
                slot2()
            }
            // weight(1f, true) makes the column take all width left after the two fixed boxes,
            // which keeps slot5 pinned to the right edge.
            Column(modifier = Modifier.weight(1f, true).padding(horizontal = 12.dp)) {
                slot3()
                Spacer(modifier = Modifier.height(12.dp))
                slot4()
            }
            // slot5 sits in a 32.dp square aligned to the bottom of the row, level with the end of
            // the text column.
            Box(modifier = Modifier.size(32.dp).align(Alignment.Bottom)) {
                slot5()
            }
        }
        // slot6 spans the full width below the row, followed by a closing divider.
        slot6()
        Divider()
    }
}

/**
 * Fills all slots with empty lambdas, so only the spacers, dividers and fixed-size boxes appear.
 */
@Composable
fun SlotLayoutDefault(modifier: Modifier = Modifier) {
    SlotLayout(
        modifier = modifier,
        slot1 = {},
        slot2 = {},
        slot3 = {},
        slot4 = {},
        slot5 = {},
        slot6 = {},
    )
}

/**
 * Maps program details onto SlotLayout: the time goes in the heading row, the title and optional
 * subtitle in the text column, and optional progress as a bar in the footer.
 */
@Composable
fun ProgramHeader(
    modifier: Modifier = Modifier,
    programTime: String,
    image: Image?,
    title: String,
    subtitle: String?,
    image1: Image?,
    progress: Float?
) {
    // A null subtitle or progress value leaves its slot empty without shifting the rest of the
    // layout.
    SlotLayout(
        modifier = modifier,
        slot1 = { Text(text = programTime) },
        slot2 = {},
        slot3 = { Text(text = title) },
        slot4 = { subtitle?.let { Text(text = it) } },
        slot5 = {},
        slot6 = { progress?.let { LinearProgressIndicator(progress = it) } }
    )
}

/**
 * Returns this URI cut after its last `/`, or an empty URI if it has none.
 */
internal fun Uri.parentUri(): Uri {
    val uriString = toString()
    val index = uriString.lastIndexOf("/")
    return Uri.parse(if (index < 0) "" else uriString.substring(0..index))
}


/**
 * Returns `true` if the specified range in this array object is
 * equal to the specified range in the specified collection,
 * `false` otherwise.
 */
internal fun Array<Any?>.arrayRangeEquals(start: Int, length: Int, obj: List<Any?>): Boolean {
    // The range matches only when its length equals obj's size; elements are compared with equals,
    // and start + length must not run past the array's end or indexing throws.
    if (length == obj.size) {
        // A zero length with an empty list returns true without reading the array.
        for (i in 0 until length) {
            if (this[start + i] != obj[i]) return false
        }
        return true
    }
    return false
}

/**
 * Returns a string containing a concise, human-readable
 * description of the specified range of this array
 * `collection`.
 */
internal fun Array<Any?>.arrayRangeToString(
    start: Int,
    length: Int,
    collection: Collection<Any?>
): String {
    // The capacity is only a starting guess; the builder grows as needed for longer element texts.
    val buf = java.lang.StringBuilder(length * 3 + 2)
    buf.append("[")
    for (i in 0 until length) {
        if (i > 0) buf.append(", ")
        val t = this[start + i]
        // The identity check writes a marker instead of appending the collection, so a collection
        // that holds itself cannot recurse into its own toString().
        if (t === collection) {
            buf.append("(this Collection)")
        } else {
            buf.append(t)
        }
    }
    buf.append("]")
    return buf.toString()
}

/**
 * Resolves this URI against [base] unless it is already absolute.
 */
internal fun Uri.resolveUri(base: Uri): Uri {
    return if (!isAbsolute) {
        base.buildUpon().appendEncodedPath(encodedPath).encodedQuery(encodedQuery)
            .encodedFragment(encodedFragment).build()
    } else this
}

/**
 * Helper method to take an exception and turn it into an error response against all the requests in a
 * batch.
 *
 * @param requests
 * the batch of requests.
 * @param connection
 * the HTTP connection in question.
 * @param error
 * an exception causing the
 * set of responses to be marked as erred.
 * @return a list of Responses
 */
internal fun wrapErrorResponses(
    requests: java.util.AbstractList<t_2>,
    connection: HttpURLConnection?,
    error: h_2
): ArrayList<w_2> {
    // Every request receives its own response, but all of them wrap the same error; an empty
    // request list yields an empty result.
    val responseCount = requests.size
    val responses = ArrayList<w_2>(responseCount)
    for (i in 0 until responseCount) {
        val response = w_2(
            requests[i],
            connection, FacebookRequestError(error)
        )
        responses.add(response)
    }
    return responses
}

/**
 * Creates the response for a single result object of a batch.
 */
internal fun createResponse(
    originalRequest: t_2,
    connection: HttpURLConnection?,
    obj: Any,
    rawResponse: Any?
): w_2 {
    // Only a JSONObject or JSONObject.NULL is accepted; any other object type reaches the throw at
    // the end.
    var result = obj
    if (obj is JSONObject) {
        val error: FacebookRequestError? = try {
            run parse@{
                // An object with no "code" key is treated as having no error.
                if (!obj.has("code")) return@parse null
                val responseCode = obj.getInt("code")
                val body = J_2.u(obj, "body", "FACEBOOK_NON_JSON_RESULT")
                if (body != null && body is JSONObject) {
                    var errorType: String? = null
                    var errorMessage: String? = null
                    var errorUserMessage: String? = null
                    var errorUserTitle: String? = null
                    var errorCode = -1
                    var errorSubCode = -1
                    var isTransient = false
                    var hasError = false
                    // Two error shapes are recognised: a nested "error" object carrying type,
                    // message, code, subcode, user texts and the transient flag, or flat
                    // "error_code", "error_msg" and "error_reason" keys carrying fewer fields.
                    // Fields that are missing stay at -1, null or false.
                    if (body.has("error")) {
                        val errorObject = J_2.u(body, "error", null) as JSONObject?
                        errorType = errorObject?.optString("type", null)
                        errorMessage = errorObject?.optString("message", null)
                        errorCode = errorObject?.optInt("code", -1) ?: -1
                        errorSubCode = errorObject?.optInt("error_subcode", -1) ?: -1
                        errorUserMessage = errorObject?.optString("error_user_msg", null)
                        errorUserTitle = errorObject?.optString("error_user_title", null)
                        isTransient = errorObject?.optBoolean("is_transient", false) ?: false
                        hasError = true
                    } else if (body.has("error_code") || body.has("error_msg") || body.has("error_reason")) {
                        errorType = body.optString("error_reason", null)
                        errorMessage = body.optString("error_msg", null)
                        errorCode = body.optInt("error_code", -1)
                        errorSubCode = body.optInt("error_subcode", -1)
                        hasError = true
                    }
                    if (hasError) {
                        return@parse FacebookRequestError(
                            responseCode, errorCode, errorSubCode, errorType, errorMessage,
                            errorUserTitle, errorUserMessage, rawResponse, null, isTransient
                        )
                    }
                }
                // With no error fields, a status outside 200..299 still becomes an error with -1
                // codes. Example: code 404 with body {} gives an error holding 404 and error code
                // -1.
                if (responseCode !in 200..299) {
                    if (obj.has("body")) {
                        J_2.u(obj, "body", "FACEBOOK_NON_JSON_RESULT") as JSONObject?
                    }
                    FacebookRequestError(
                        responseCode, -1, -1, null, null, null,
                        null, rawResponse, null, false
                    )
                } else {
                    null
                }
            }
        } catch (e: JSONException) {
            // Malformed JSON inside the error parsing counts as no error, so the body checks below
            // still run.
            null
        }
        if (error != null) {
            SentryLogcatAdapter.e("wa.w", error.toString())
            // The token handling applies only when the error's b equals 190 and the request's a
            // equals j_2.e(); every error, handled here or not, ends in the error response below.
            if (error.b == 190) {
                val accessToken = originalRequest.a
                if (accessToken != null && accessToken == j_2.e()) {
                    if (error.c != 493) {
                        d_2.f.p().c(null, true)
                    } else {
                        // Expire the current token if it has not expired yet.
                        val currentToken = j_2.e()
                        // The comparison is false when currentToken is null, so without a current
                        // token nothing is replaced; otherwise it is true only while the current
                        // time is not after the token's a.
                        if (currentToken?.let { Date().after(it.a) } == false) {
                            val expiringToken = d_2.f.p().c
                            if (expiringToken != null) {
                                // A copy of the token is built with both Date arguments set to the
                                // current time and the other fields taken over unchanged, then
                                // passed with true to c.
                                val expiredToken = AccessToken(
                                    expiringToken.e, expiringToken.h, expiringToken.i,
                                    expiringToken.b, expiringToken.c, expiringToken.d, expiringToken.f,
                                    Date(), Date(), expiringToken.j, "facebook"
                                )
                                d_2.f.p().c(expiredToken, true)
                            }
                        }
                    }
                }
            }
            return w_2(originalRequest, connection, error)
        }
        // A successful result keeps its body: an object gives both its text and the object, an
        // array gives the array, and anything else falls through as JSON null.
        val body = J_2.u(obj, "body", "FACEBOOK_NON_JSON_RESULT")
        if (body is JSONObject) {
            return w_2(originalRequest, connection, body.toString(), body)
        }
        if (body is JSONArray) {
            return w_2(originalRequest, connection, null, body, null)
        }
        result = JSONObject.NULL
    }
    // Example: a plain string element throws h_2 naming String; parseResponses catches it and
    // records an error response for that request.
    if (result !== JSONObject.NULL) {
        throw h_2(
            "Got unexpected object type in response, class: "
                    + result.javaClass.simpleName
        )
    }
    return w_2(originalRequest, connection, result.toString(), null)
}

/**
 * Reads the batch response from [stream] and creates one response per request.
 */
internal fun parseResponses(
    stream: InputStream?,
    connection: HttpURLConnection,
    requests: v_2
): ArrayList<w_2> {
    // The whole stream is read into one string before parsing, so a large response is held in
    // memory.
    val responseString = J_2.J(stream)
    a_2.m(
        y_2.INCLUDE_RAW_RESPONSES, "Response", "Response (raw)\n  Size: %d\n  Response:\n%s\n",
        responseString.length, responseString
    )
    // nextValue can return an object, an array, a string or a number; malformed text throws
    // JSONException, which this function does not catch.
    val resultObject = JSONTokener(responseString).nextValue()
    val numRequests = requests.c.size
    val responses = ArrayList<w_2>(numRequests)

    var obj = resultObject
    // Wrapping the single result as [{"body": result, "code": status}] lets one request go through
    // the same per-element path as a batch.
    if (numRequests == 1) {
        // A single request's response is wrapped into a one-element array.
        val request = requests[0]
        try {
            val newObject = JSONObject()
            newObject.put("body", resultObject)
            newObject.put("code", connection.responseCode)
            val newArray = JSONArray()
            newArray.put(newObject)
            obj = newArray
        } catch (e: JSONException) {
            // If building the wrapper fails, for example when reading the status code throws
            // IOException, an error response is added and obj is left as the unwrapped result.
            responses.add(
                w_2(
                    request,
                    connection, FacebookRequestError(e)
                )
            )
        } catch (e: IOException) {
            responses.add(
                w_2(
                    request,
                    connection, FacebookRequestError(e)
                )
            )
        }
    }

    // The result must be an array with exactly one element per request; for example 3 requests and
    // a 2-element array lead to the "Unexpected number of results" throw.
    if (obj is JSONArray && obj.length() == numRequests) {
        val arr = obj
        for (i in 0 until arr.length()) {
            val originalRequest = requests[i]
            // Failures are caught per element, so one bad entry gives its request an error
            // response and the remaining requests are still parsed.
            try {
                val item = arr[i]
                // The whole parsed response is passed as the raw response, so every error built
                // from this batch carries the full response.
                val response = createResponse(
                    originalRequest, connection,
                    item, resultObject
                )
                responses.add(response)
            } catch (e: JSONException) {
                responses.add(
                    w_2(
                        originalRequest,
                        connection, FacebookRequestError(e)
                    )
                )
            } catch (e: h_2) {
                responses.add(
                    w_2(
                        originalRequest,
                        connection, FacebookRequestError(e)
                    )
                )
            }
        }
        a_2.m(
            y_2.REQUESTS, "Response", "Response\n  Id: %s\n  Size: %d\n  Responses:\n%s\n",
            requests.b, responseString.length, responses
        )
        return responses
    }
    throw h_2("Unexpected number of results")
}

/**
 * Sets the elements from [start] until [end] to `null`.
 */
public fun Array<Any?>.clearRange(start: Int, end: Int) {
    // end is exclusive, and when start is not less than end nothing is changed.
    for (i in start until end) {
        this[i] = null
    }
}
