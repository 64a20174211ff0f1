/*
 * Feeds Retrofit responses and stream errors through normalize, then toEither or toEitherUnit, and
 * checks the Either each one becomes. Every outcome, including a network failure, is expected to
 * arrive as a value: a body on success or a Message on error.
 */
package com.obmenix.base.net

import com.google.gson.Gson
import com.obmenix.base.R
import com.obmenix.base.util.Either
import com.obmenix.ma.android.actions.Message
import io.reactivex.Single
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response
import java.io.IOException

/**
 * What a Retrofit reply becomes after normalize and toEither / toEitherUnit.
 */
class HttpResponseTest {

    private val gson = Gson()

    /**
     * Builds an error reply with the given status code and a JSON body.
     */
    private fun error(code: Int, body: String) =
        Response.error<String>(code, ResponseBody.create(MediaType.parse("application/json"), body))

    private fun either(response: Single<Response<String>>) = response.normalize().toEither(gson).blockingGet()

    @Test
    fun aSuccessfulReplyGivesItsBody() {
        assertEquals(Either.Value("issue"), either(Single.just(Response.success("issue"))))
    }

    @Test
    fun aSuccessWithoutBodyIsAServerResponseError() {
        // A successful reply with a null body still counts as an error for toEither.
        assertEquals(Either.Error(Message(textId = R.string.err_server_response)),
            either(Single.just(Response.success<String>(null))))
    }

    @Test
    fun aClientErrorGivesTheServerErrorMessage() {
        // A 404 with an empty JSON object gives the generic server message, not any text from the
        // server.
        assertEquals(Either.Error(Message(textId = R.string.err_server)), either(Single.just(error(404, "{}"))))
    }

    @Test
    fun an422BodyGivesTheServerMessagesOnePerLine() {
        // Every message under errors is joined with a newline, here in the order the fields
        // appear.
        val reply = error(422, """{"errors": {"summary": ["can't be blank"], "category": ["is not allowed"]}}""")

        assertEquals(Either.Error(Message("can't be blank\nis not allowed")), either(Single.just(reply)))
    }

    @Test
    fun an422WithoutReadableBodyGivesTheDefaultMessage() {
        // A 422 body that is not JSON falls back to HttpResponse.defaultErrorMessage.
        assertEquals(Either.Error(HttpResponse.defaultErrorMessage), either(Single.just(error(422, "not json"))))
    }

    @Test
    fun aNetworkFailureIsAValueNotAStreamError() {
        // The IOException is expected to arrive as an Either.Error value, not as an error on the
        // stream.
        assertEquals(Either.Error(Message(textId = R.string.err_disconnected_warning)),
            either(Single.error(IOException("no route"))))
    }

    @Test
    fun onlyNoContentCountsAsSuccessForUnitCalls() {
        // toEitherUnit is expected to accept only 204. A 200 with a body becomes the
        // server-response error.
        val noContent = Single.just(Response.success<String>(204, null))
        val ok = Single.just(Response.success("done"))

        assertEquals(Either.Value(Unit), noContent.normalize().toEitherUnit(gson).blockingGet())
        assertEquals(Either.Error(Message(textId = R.string.err_server_response)),
            ok.normalize().toEitherUnit(gson).blockingGet())
    }
}
