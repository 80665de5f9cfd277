/*
 * Holds shared ServerError instances, one per listed StatusCode, plus alias fields that point at
 * some of them. Interface fields are implicitly public, static and final, so each instance is
 * built once when the interface is first initialized and is shared by every caller. Each has a
 * null message, is never retryable and never asks to show its message; only its StatusCode varies,
 * and isError and isNetworkError come from it.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * Centralized registry of immutable, globally defined statuses.
 */
public interface ParseError {
    // General Status
    public static final ServerError OK = new ServerError(StatusCode.OK);
    /**
     * Callers can test a result with ==, since each constant is one shared object; a NetflixStatus
     * built from the same StatusCode is a separate object and matches by neither == nor equals, as
     * these status classes do not override equals.
     */
    public static final ServerError UNKNOWN = new ServerError(StatusCode.UNKNOWN);

    // MSL and Network
    public static final ServerError NETWORK_ERROR = new ServerError(
            StatusCode.NETWORK_ERROR);
    public static final ServerError SERVER_ERROR = new ServerError(
            StatusCode.SERVER_ERROR);
    public static final ServerError NO_CONNECTIVITY = new ServerError(
            StatusCode.NO_CONNECTIVITY);
    public static final ServerError INIT_SERVICE_TIMEOUT = new ServerError(
            StatusCode.INIT_SERVICE_TIMEOUT);
    /**
     * The ServerError constructor is package-private, so code outside this package cannot build
     * more instances and must use these.
     */
    public static final ServerError MSL_FAILED_TO_CREATE_CLIENT_ON_APPBOOT = new ServerError(
            StatusCode.MSL_FAILED_TO_CREATE_CLIENT_ON_APPBOOT);
    public static final ServerError MSL_FAILED_TO_CREATE_CLIENT = new ServerError(
            StatusCode.MSL_FAILED_TO_CREATE_CLIENT);
    public static final ServerError MSL_APPBOOT_RETRY_MAX_REACHED = new ServerError(
            StatusCode.MSL_APPBOOT_RETRY_MAX_REACHED);
    /**
     * Some constants, such as these two DRM_FAILURE_GOOGLE ones, NETWORK_ERROR and
     * RENEW_SSO_TOKEN_FAILURE, have no alias below and are reached only by their upper-case names.
     */
    public static final ServerError DRM_FAILURE_GOOGLE_CDM_PROVISIONING_DENIED = new ServerError(
            StatusCode.DRM_FAILURE_GOOGLE_CDM_PROVISIONING_DENIED);
    public static final ServerError DRM_FAILURE_GOOGLE_DECLINED_PROVISIONING = new ServerError(
            StatusCode.DRM_FAILURE_GOOGLE_DECLINED_PROVISIONING);
    public static final ServerError DRM_FAILURE_CDM_FAILED_TO_PROVIDE_PROVISION_RESPONSE = new ServerError(
            StatusCode.DRM_FAILURE_CDM_FAILED_TO_PROVIDE_PROVISION_RESPONSE);
    public static final ServerError DRM_FAILURE_CDM_PROVISIONING_EMPTY = new ServerError(
            StatusCode.DRM_FAILURE_CDM_PROVISIONING_EMPTY);
    public static final ServerError DRM_FAILURE_CDM_PROVISIONING = new ServerError(
            StatusCode.DRM_FAILURE_CDM_PROVISIONING);
    public static final ServerError DRM_FAILURE_CDM_GENERIC_ERROR = new ServerError(
            StatusCode.DRM_FAILURE_CDM_GENERIC_ERROR);
    public static final ServerError DRM_FAILURE_MEDIADRM_GET_KEY_REQUEST = new ServerError(
            StatusCode.DRM_FAILURE_MEDIADRM_GET_KEY_REQUEST);
    public static final ServerError DRM_FAILURE_MEDIADRM_PROVIDE_KEY_RESPONSE = new ServerError(
            StatusCode.DRM_FAILURE_MEDIADRM_PROVIDE_KEY_RESPONSE);
    public static final ServerError DRM_FAILURE_MEDIADRM_KEYS_RESTORE_FAILED = new ServerError(
            StatusCode.DRM_FAILURE_MEDIADRM_KEYS_RESTORE_FAILED);
    public static final ServerError MSL_BLACKLISTED_DEVICE_FATAL = new ServerError(
            StatusCode.MSL_BLACKLISTED_DEVICE_FATAL);
    public static final ServerError MSL_BAD_CHALLENGE = new ServerError(
            StatusCode.MSL_BAD_CHALLENGE);
    public static final ServerError WIDEVINE_L1_ALL_ZEROS_SIGNATURE_CHALLENGE = new ServerError(
            StatusCode.WIDEVINE_L1_ALL_ZEROS_SIGNATURE_CHALLENGE);
    /**
     * DRM_FAILURE_MEDIADRM_STATE_EXCEPTION is the one MEDIADRM constant without an alias.
     */
    public static final ServerError DRM_FAILURE_MEDIADRM_STATE_EXCEPTION = new ServerError(
            StatusCode.DRM_FAILURE_MEDIADRM_STATE_EXCEPTION);

    public static final ServerError INTERNAL_ERROR = new ServerError(
            StatusCode.INTERNAL_ERROR);

    // Profiles
    public static final ServerError PRIMARY_PROFILE_NOT_FOUND = new ServerError(
            StatusCode.PRIMARY_PROFILE_NOT_FOUND);
    /**
     * ESN_MIGRATION_NO_CONNECTIVITY is a separate object from NO_CONNECTIVITY, so a check against
     * NO_CONNECTIVITY or its alias NetworkError does not match it.
     */
    public static final ServerError ESN_MIGRATION_NO_CONNECTIVITY = new ServerError(
            StatusCode.ESN_MIGRATION_NO_CONNECTIVITY);
    public static final ServerError PROFILE_ACCESS_PIN_INCORRECT = new ServerError(
            StatusCode.PROFILE_ACCESS_PIN_INCORRECT);

    // Switch profile
    public static final ServerError UNEXPECTED_INTERNAL_FAILURE = new ServerError(
            StatusCode.UNEXPECTED_INTERNAL_FAILURE);
    public static final ServerError MSL_SWITCH_PROFILE_FAILED = new ServerError(
            StatusCode.MSL_SWITCH_PROFILE_FAILED);
    public static final ServerError MSL_LOGOUT_FAILED = new ServerError(
            StatusCode.MSL_LOGOUT_FAILED);
    public static final ServerError MSL_LOGOUT_USERAGENT_NOT_INITIALIZED = new ServerError(
            StatusCode.MSL_LOGOUT_USERAGENT_NOT_INITIALIZED);
    public static final ServerError SWITCH_PROFILE_UNKNOWN_ID = new ServerError(
            StatusCode.SWITCH_PROFILE_UNKNOWN_ID);
    public static final ServerError SWITCH_PROFILE_OFFLINE_IDS_MISSING = new ServerError(
            StatusCode.SWITCH_PROFILE_OFFLINE_IDS_MISSING);
    public static final ServerError SWITCH_PROFILE_OFFLINE_USERID_TOKEN_MISSING = new ServerError(
            StatusCode.SWITCH_PROFILE_OFFLINE_USERID_TOKEN_MISSING);

    public static final ServerError NGP_PLATFORM_NOT_CREATED = new ServerError(
            StatusCode.NGP_PLATFORM_NOT_CREATED);

    public static final ServerError USER_SIGNIN_THROTTLED = new ServerError(
            StatusCode.USER_SIGNIN_THROTTLED);
    public static final ServerError USER_SIGNIN_FAILURE_DEFAULT = new ServerError(
            StatusCode.USER_SIGNIN_FAILURE_DEFAULT);
    public static final ServerError USER_SIGNIN_FAILURE_INACTIVE_SUBSCRIPTION = new ServerError(
            StatusCode.USER_SIGNIN_FAILURE_INACTIVE_SUBSCRIPTION);
    public static final ServerError USER_SIGNIN_FAILURE_INCORRECT_PASSWORD = new ServerError(
            StatusCode.USER_SIGNIN_FAILURE_INCORRECT_PASSWORD);
    public static final ServerError USER_SIGNIN_FAILURE_INCORRECT_USER_LOGIN_ID = new ServerError(
            StatusCode.USER_SIGNIN_FAILURE_INCORRECT_USER_LOGIN_ID);
    public static final ServerError USER_SIGNIN_FAILURE_INELIGIBLE = new ServerError(
            StatusCode.USER_SIGNIN_FAILURE_INELIGIBLE);
    public static final ServerError NGP_LOGIN_INCORRECT_PHONE_NUMBER = new ServerError(
            StatusCode.NGP_LOGIN_INCORRECT_PHONE_NUMBER);
    public static final ServerError NGP_LOGIN_UNKNOWN_ERROR = new ServerError(
            StatusCode.NGP_LOGIN_UNKNOWN_ERROR);
    public static final ServerError NGP_OFFLINE_TOKEN_EXPIRED = new ServerError(
            StatusCode.NGP_OFFLINE_TOKEN_EXPIRED);
    public static final ServerError NGP_ACCESS_APP_UPDATE_REQUIRED = new ServerError(
            StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED);

    public static final ServerError CREATE_SSO_TOKEN_FAILURE = new ServerError(
            StatusCode.CREATE_SSO_TOKEN_FAILURE);
    public static final ServerError RENEW_SSO_TOKEN_FAILURE = new ServerError(
            StatusCode.RENEW_SSO_TOKEN_FAILURE);
    public static final ServerError SIGNIN_NO_SSO_TOKEN = new ServerError(
            StatusCode.SIGNIN_NO_SSO_TOKEN);
    public static final ServerError CONSUME_SSO_TOKEN_FAILURE = new ServerError(
            StatusCode.CONSUME_SSO_TOKEN_FAILURE);

    public static final ServerError NGP_LOGIN_CONFIG_RESPONSE_MISSING_DATA = new ServerError(
            StatusCode.NGP_LOGIN_CONFIG_RESPONSE_MISSING_DATA);

    // Push
    public static final ServerError PUSH_FAILED_TO_REGISTER_TOKEN = new ServerError(
            StatusCode.PUSH_FAILED_TO_REGISTER_TOKEN);
    public static final ServerError PUSH_FAILED_TO_REVOKE_TOKEN = new ServerError(
            StatusCode.PUSH_FAILED_TO_REVOKE_TOKEN);

    // The names callers use for the statuses above.
    ServerError NoConnectionError = OK;
    /**
     * Each alias holds the same reference as its target, so JSONException == UNKNOWN is true and
     * either name can be used in a comparison.
     */
    ServerError JSONException = UNKNOWN;
    /**
     * Interface fields are initialized in textual order and a simple-name forward reference does
     * not compile, so a new alias must be declared below its target.
     */
    ServerError logEvent = UNEXPECTED_INTERNAL_FAILURE;
    /**
     * NetworkError refers to NO_CONNECTIVITY, not NETWORK_ERROR.
     */
    ServerError NetworkError = NO_CONNECTIVITY;
    /**
     * Inside this interface a field named ServerError obscures the type in expression contexts, so
     * the simple name there means this field; declarations that use ServerError as a type are
     * unaffected.
     */
    ServerError ServerError = SERVER_ERROR;
    /**
     * Request likewise obscures this package's Request class within expressions in this interface,
     * and the NetworkError field does the same for the NetworkError interface.
     */
    ServerError Request = INIT_SERVICE_TIMEOUT;
    ServerError start = INTERNAL_ERROR;
    /**
     * Logger, canSendEvent and reinitForVppa map, in declaration order, to the three MEDIADRM
     * constants GET_KEY_REQUEST, PROVIDE_KEY_RESPONSE and KEYS_RESTORE_FAILED.
     */
    ServerError Logger = DRM_FAILURE_MEDIADRM_GET_KEY_REQUEST;
    ServerError canSendEvent = DRM_FAILURE_MEDIADRM_PROVIDE_KEY_RESPONSE;
    ServerError reinitForVppa = DRM_FAILURE_MEDIADRM_KEYS_RESTORE_FAILED;
    /**
     * addContext and removeIfExclusiveContext skip ESN_MIGRATION_NO_CONNECTIVITY, which sits
     * between their targets.
     */
    ServerError addContext = PRIMARY_PROFILE_NOT_FOUND;
    ServerError removeIfExclusiveContext = PROFILE_ACCESS_PIN_INCORRECT;
    /**
     * shouldSample through dumpEvent follow the switch-profile constants in declaration order,
     * leaving out UNEXPECTED_INTERNAL_FAILURE, which logEvent already names.
     */
    ServerError shouldSample = MSL_SWITCH_PROFILE_FAILED;
    ServerError logPriorityEvent = MSL_LOGOUT_FAILED;
    ServerError getSession = MSL_LOGOUT_USERAGENT_NOT_INITIALIZED;
    ServerError handleExclusiveSession = SWITCH_PROFILE_UNKNOWN_ID;
    ServerError reportOnDiscreteEvent = SWITCH_PROFILE_OFFLINE_IDS_MISSING;
    ServerError dumpEvent = SWITCH_PROFILE_OFFLINE_USERID_TOKEN_MISSING;
    ServerError dumpExlusiveSessions = NGP_PLATFORM_NOT_CREATED;
    /**
     * startSession through resetState point at the six USER_SIGNIN constants in declaration order,
     * from USER_SIGNIN_THROTTLED to USER_SIGNIN_FAILURE_INELIGIBLE.
     */
    ServerError startSession = USER_SIGNIN_THROTTLED;
    ServerError cancelSession = USER_SIGNIN_FAILURE_DEFAULT;
    ServerError dumpSession = USER_SIGNIN_FAILURE_INACTIVE_SUBSCRIPTION;
    ServerError reportOnStartSession = USER_SIGNIN_FAILURE_INCORRECT_PASSWORD;
    ServerError endSession = USER_SIGNIN_FAILURE_INCORRECT_USER_LOGIN_ID;
    ServerError resetState = USER_SIGNIN_FAILURE_INELIGIBLE;
    /**
     * getAllSnapshotsToSend through alertSender follow the four NGP constants from
     * NGP_LOGIN_INCORRECT_PHONE_NUMBER to NGP_ACCESS_APP_UPDATE_REQUIRED in order.
     */
    ServerError getAllSnapshotsToSend = NGP_LOGIN_INCORRECT_PHONE_NUMBER;
    ServerError flushPriorityEvent = NGP_LOGIN_UNKNOWN_ERROR;
    ServerError flush = NGP_OFFLINE_TOKEN_EXPIRED;
    ServerError alertSender = NGP_ACCESS_APP_UPDATE_REQUIRED;
    /**
     * Of the four SSO constants, CREATE and SIGNIN_NO are aliased here, CONSUME is aliased last as
     * Logger$State, and RENEW_SSO_TOKEN_FAILURE has none.
     */
    ServerError setEventSender = CREATE_SSO_TOKEN_FAILURE;
    ServerError addPendingContexts = SIGNIN_NO_SSO_TOKEN;
    ServerError isDisabled = NGP_LOGIN_CONFIG_RESPONSE_MISSING_DATA;
    /**
     * snapshot and setImp name the two push constants, register first and revoke second.
     */
    ServerError snapshot = PUSH_FAILED_TO_REGISTER_TOKEN;
    ServerError setImp = PUSH_FAILED_TO_REVOKE_TOKEN;
    /**
     * The $ is a legal identifier character in Java, so Logger$State is an ordinary field name
     * here.
     */
    ServerError Logger$State = CONSUME_SSO_TOKEN_FAILURE;
}
