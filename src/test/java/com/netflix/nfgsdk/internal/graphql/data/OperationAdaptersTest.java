/*
 * Runs three Apollo operations through request composition and response parsing with no network:
 * EventSender with its ngpCheckAccess field, NgpLoginMutation and NgpProgressSaveSlotMutation.
 * variables writes an operation's request body to a buffer and returns its variables object, and
 * parse turns a single-quoted JSON literal into typed data. Each test first checks which variables
 * are written, omitted or null. It then feeds one response per union member and asserts that only
 * that member's accessor is filled, and that unknown type names or enum values still parse.
 */
package com.netflix.nfgsdk.internal.graphql.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.apollographql.apollo3.api.Operation;
import com.apollographql.apollo3.api.Operations;
import com.apollographql.apollo3.api.Optional;
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter;
import com.netflix.nfgsdk.internal.graphql.data.c.AccessDeniedErrorAction;
import com.netflix.nfgsdk.internal.graphql.data.c.GameTextLocale;
import com.netflix.nfgsdk.internal.graphql.data.c.LimitsExceededErrorType;
import com.netflix.nfgsdk.internal.graphql.data.c.LoginCredentials;
import com.netflix.nfgsdk.internal.graphql.data.c.LoginFailureCause;
import okio.Buffer;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Request variables and response branches of operations whose adapters choose between union members. */
@RunWith(RobolectricTestRunner.class)
public class OperationAdaptersTest {

    private static JSONObject variables(Operation<?> operation) throws Exception {
        // The request body is collected in memory; nothing is sent.
        Buffer buffer = new Buffer();
        BufferedSinkJsonWriter writer = new BufferedSinkJsonWriter(buffer, null);
        Operations.composeJsonRequest(operation, writer);
        // Closing before reading makes sure all written JSON has reached the buffer.
        writer.close();
        JSONObject request = new JSONObject(buffer.readUtf8());
        // Also confirms the body names the operation it came from.
        assertEquals(operation.name(), request.getString("operationName"));
        return request.getJSONObject("variables");
    }

    private static <D extends Operation.Data> D parse(Operation<D> operation, String json) {
        // Every apostrophe becomes a double quote, so test JSON cannot hold one in a value;
        // dataAssertNoErrors throws when the response carries GraphQL errors or no data.
        return Operations.parseJsonResponse(operation, json.replace('\'', '"')).dataAssertNoErrors();
    }

    @Test
    public void checkAccessVariablesAndBranches() throws Exception {
        // EventSender takes the ngp token first and the gamer access token second, as the variable
        // names show.
        JSONObject vars = variables(new EventSender(null, "gat"));
        // isNull is true both for a key written as null and for a missing key, so this does not
        // tell the two apart.
        assertTrue(vars.isNull("ngpToken"));
        assertEquals("gat", vars.getString("gamerAccessToken"));

        EventSender op = new EventSender("t", null);
        // Granted: only the NGPAccess member is filled, and inside it the limits union picks
        // NGPLimits.
        EventSender.NgpCheckAccess granted = parse(op, "{'data':{'ngpCheckAccess':{'__typename':'NGPAccess',"
                + "'renewedAccessToken':{'token':'r1'},'limits':{'__typename':'NGPLimits','ngpToken':'n1'}}}}").getNgpCheckAccess();
        assertNull(granted.getOnNGPAccessDeniedError());
        assertEquals("r1", granted.getOnNGPAccess().getRenewedAccessToken().getToken());
        assertEquals("n1", granted.getOnNGPAccess().getLimits().getOnNGPLimits().getNgpToken());
        assertNull(granted.getOnNGPAccess().getLimits().getOnNGPLimitsExceededError());

        // Access granted with a null renewed token and exceeded limits: the limits union now fills
        // only its error member.
        EventSender.OnNGPAccess exceeded = parse(op, "{'data':{'ngpCheckAccess':{'__typename':'NGPAccess',"
                + "'renewedAccessToken':null,'limits':{'__typename':'NGPLimitsExceededError',"
                + "'reason':'TOKENS_EXCEEDED','localizedString':{'value':'Too many devices'}}}}}").getNgpCheckAccess().getOnNGPAccess();
        assertNull(exceeded.getRenewedAccessToken());
        assertNull(exceeded.getLimits().getOnNGPLimits());
        assertEquals(LimitsExceededErrorType.TOKENS_EXCEEDED, exceeded.getLimits().getOnNGPLimitsExceededError().getReason());
        assertEquals("Too many devices", exceeded.getLimits().getOnNGPLimitsExceededError().getLocalizedString().getValue());

        // A null localizedString is accepted on the denied member.
        EventSender.NgpCheckAccess denied = parse(op, "{'data':{'ngpCheckAccess':{'__typename':'NGPAccessDeniedError',"
                + "'action':'FORCE_LOGOUT','localizedString':null}}}").getNgpCheckAccess();
        assertNull(denied.getOnNGPAccess());
        assertEquals(AccessDeniedErrorAction.FORCE_LOGOUT, denied.getOnNGPAccessDeniedError().getAction());

        // An action outside the enum, with localizedString absent, parses to UNKNOWN__ instead of
        // failing.
        EventSender.NgpCheckAccess unknown = parse(op, "{'data':{'ngpCheckAccess':{'__typename':'NGPAccessDeniedError',"
                + "'action':'SOMETHING_NEW'}}}").getNgpCheckAccess();
        assertEquals(AccessDeniedErrorAction.UNKNOWN__, unknown.getOnNGPAccessDeniedError().getAction());
    }

    @Test
    public void loginVariablesAndBranches() throws Exception {
        // Optional.Absent leaves countryCode out of the credentials object, which has confirms;
        // the null recaptcha argument only has to read as null.
        JSONObject plain = variables(new NgpLoginMutation(
                new LoginCredentials("a@b.c", "pw", Optional.Absent.INSTANCE), null, GameTextLocale.AVATAR_SIZE_64));
        assertEquals("a@b.c", plain.getJSONObject("credentials").getString("userLoginId"));
        assertFalse(plain.getJSONObject("credentials").has("countryCode"));
        assertTrue(plain.isNull("recaptchaResult"));
        // The avatar enum is written by its name.
        assertEquals("AVATAR_SIZE_64", plain.getString("avatarDimension"));

        // Present values are written, US as countryCode and rc as the recaptcha token; one of the
        // absent recaptcha fields shows as a missing durationMs key.
        JSONObject phone = variables(new NgpLoginMutation(
                new LoginCredentials("555", "pw", new Optional.Present<>("US")),
                new com.netflix.nfgsdk.internal.graphql.data.c.ParseError(new Optional.Present<>("rc"),
                        Optional.Absent.INSTANCE, Optional.Absent.INSTANCE),
                GameTextLocale.AVATAR_SIZE_64));
        assertEquals("US", phone.getJSONObject("credentials").getString("countryCode"));
        assertEquals("rc", phone.getJSONObject("recaptchaResult").getString("token"));
        assertFalse(phone.getJSONObject("recaptchaResult").has("durationMs"));

        NgpLoginMutation op = new NgpLoginMutation(
                new LoginCredentials("x", "y", Optional.Absent.INSTANCE), null, GameTextLocale.AVATAR_SIZE_64);
        // An empty profiles list is accepted; the owner guid is read through getAccountFields.
        NgpLoginMutation.NgpLogin success = parse(op, "{'data':{'ngpLogin':{'__typename':'LoginSuccess',"
                + "'account':{'__typename':'Account','ownerGuid':'OWNER','profiles':[]}}}}").getNgpLogin();
        assertNull(success.getOnLoginFailure());
        assertEquals("OWNER", success.getOnLoginSuccess().getAccount().getAccountFields().getOwnerGuid());

        NgpLoginMutation.NgpLogin failure = parse(op, "{'data':{'ngpLogin':{'__typename':'LoginFailure',"
                + "'cause':'INCORRECT_PASSWORD'}}}").getNgpLogin();
        assertNull(failure.getOnLoginSuccess());
        assertEquals(LoginFailureCause.INCORRECT_PASSWORD, failure.getOnLoginFailure().getCause());

        // An unknown type name leaves both members null instead of throwing.
        NgpLoginMutation.NgpLogin other = parse(op, "{'data':{'ngpLogin':{'__typename':'SomethingElse'}}}").getNgpLogin();
        assertNull(other.getOnLoginSuccess());
        assertNull(other.getOnLoginFailure());
    }

    @Test
    public void saveSlotVariablesAndOutcomes() throws Exception {
        // A null snapShotId reads as null, while base64Data and crc pass through as given.
        JSONObject vars = variables(new NgpProgressSaveSlotMutation("slot1", null, "QUJD", "123"));
        assertEquals("slot1", vars.getString("slotName"));
        assertTrue(vars.isNull("snapShotId"));
        assertEquals("QUJD", vars.getString("base64Data"));
        assertEquals("123", vars.getString("crc"));

        // A null crc here does not affect parsing the replies.
        NgpProgressSaveSlotMutation op = new NgpProgressSaveSlotMutation("slot1", "s0", "QUJD", null);
        // The conflict snapshot gives createTimestamp as a number and the success one below as an
        // ISO string; both parse.
        NgpProgressSaveSlotMutation.NgpProgress_saveSlot conflict = parse(op, "{'data':{'ngpProgress_saveSlot':{"
                + "'__typename':'NGPProgress_SlotConflictError','currentSnapshot':{'__typename':'NGPProgress_Snapshot',"
                + "'id':'s9','createTimestamp':1700000000000,'directDownload':{'base64Data':'WFla'}}}}}").getNgpProgress_saveSlot();
        assertNull(conflict.getOnNGPProgress_SaveSlotSuccess());
        assertEquals("s9", conflict.getOnNGPProgress_SlotConflictError().getCurrentSnapshot().getSnapshot().getId());
        assertEquals("WFla", conflict.getOnNGPProgress_SlotConflictError().getCurrentSnapshot().getSnapshot()
                .getDirectDownload().getBase64Data());

        // A success with directDownload null still exposes the slot id and the snapshot id.
        NgpProgressSaveSlotMutation.NgpProgress_saveSlot success = parse(op, "{'data':{'ngpProgress_saveSlot':{"
                + "'__typename':'NGPProgress_SaveSlotSuccess','slot':{'slotClientId':'slot1','currentSnapshot':{"
                + "'__typename':'NGPProgress_Snapshot','id':'s1','createTimestamp':'2024-01-01T00:00:00Z',"
                + "'directDownload':null}}}}}").getNgpProgress_saveSlot();
        assertNull(success.getOnNGPProgress_SlotConflictError());
        assertEquals("slot1", success.getOnNGPProgress_SaveSlotSuccess().getSlot().getSlotClientId());
        assertEquals("s1", success.getOnNGPProgress_SaveSlotSuccess().getSlot().getCurrentSnapshot().getSnapshot().getId());

        // A validation error fills only its own member, carrying the server's description.
        NgpProgressSaveSlotMutation.NgpProgress_saveSlot invalid = parse(op, "{'data':{'ngpProgress_saveSlot':{"
                + "'__typename':'NGPProgress_ValidationError','description':'too big'}}}").getNgpProgress_saveSlot();
        assertEquals("too big", invalid.getOnNGPProgress_ValidationError().getDescription());
        assertNull(invalid.getOnNGPProgress_SaveSlotSuccess());
    }
}
