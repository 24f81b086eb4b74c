/*
 * Checks that the Gson converter factory encodes request bodies and decodes response bodies with
 * the Utils string encoding, and that the session store saves, replaces, returns and deletes the
 * logged-in user's session. The first test builds both converters from one factory and checks the
 * wire text against Utils.decodeString and Utils.encodeString. The second test writes through
 * SessionStoreProvider's store and reads back both from the store and from Utils.getCurrentUser,
 * so the two must see the same stored session.
 */
package com.lornero.tanyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.reflect.TypeToken;
import com.lornero.tanyue.api.GsonConverterFactory;
import com.lornero.tanyue.bean.request.BookAddRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.LoginResult;
import com.lornero.tanyue.db.SessionStore;
import com.lornero.tanyue.db.SessionStoreProvider;
import com.lornero.tanyue.db.UserSession;
import com.lornero.tanyue.utils.Utils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Converter;

/** The wire protocol and the stored session that every request rests on. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {

    @Test
    public void requestAndResponseBodiesPassThroughTheProtocolEncryption() throws Exception {
        GsonConverterFactory factory = GsonConverterFactory.createDefault();
        BookAddRequest request = new BookAddRequest();
        request.setBook_id(7);
        // The cast is needed because the factory returns a wildcard converter type, and no
        // Retrofit instance is passed.
        Converter<Object, RequestBody> out = (Converter<Object, RequestBody>) factory
                .requestBodyConverter(BookAddRequest.class, new Annotation[0], new Annotation[0], null);
        Buffer sent = new Buffer();
        out.convert(request).writeTo(sent);
        String wire = sent.readUtf8();
        // Gson writes compact JSON, so the decoded body holds "book_id":7 with no spaces, and the
        // next assert shows that the raw wire text never carries the field name.
        assertNotEquals(-1, Utils.decodeString(wire).indexOf("\"book_id\":7"));
        assertEquals(-1, wire.indexOf("book_id"));

        Type type = new TypeToken<BaseResult<LoginResult>>() { }.getType();
        Converter<ResponseBody, ?> in = factory.responseBodyConverter(type, new Annotation[0], null);
        // The reply is built with the encoder that the response converter reverses, so the
        // converter has to decode the body before Gson can parse it.
        String reply = Utils.encodeString("{\"code\":200,\"message\":\"ok\",\"data\":{\"uid\":\"5\",\"token\":\"t\"}}");
        // The TypeToken keeps the full generic type BaseResult<LoginResult>, so data parses as a
        // LoginResult and uid reads back as the string "5".
        BaseResult<LoginResult> result = (BaseResult<LoginResult>) in.convert(
                ResponseBody.create(MediaType.parse("application/json"), reply));
        assertEquals(200, result.getCode());
        assertEquals("5", result.getData().getUid());
    }

    @Test
    public void sessionStoreKeepsReturnsAndDeletesTheSession() {
        SessionStore store = SessionStoreProvider.getStore();
        UserSession session = new UserSession();
        session.setUserId("42");
        session.setSession("token-1");
        // A first save returns 0, and Utils.getCurrentUser then sees the same token, so both read
        // one store.
        assertEquals(0, store.save(session));
        assertEquals("token-1", Utils.getCurrentUser().getSession());
        session.setSession("token-2");
        // A second save for user id "42" replaces the token rather than adding a row, because get
        // returns token-2.
        store.save(session);
        assertEquals("token-2", store.get().getSession());
        // a save that writes nothing says so
        session.setSession(null);
        // With a null token the earlier token-2 row is left as it was and is not cleared.
        assertEquals(-1, store.save(session));
        assertEquals("token-2", store.get().getSession());
        // delete takes the user id and returns the number of rows removed; afterwards there is no
        // current user.
        assertEquals(1, store.delete("42"));
        assertNull(Utils.getCurrentUser());
    }
}
