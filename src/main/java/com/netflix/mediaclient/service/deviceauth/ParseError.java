package com.netflix.mediaclient.service.deviceauth;

/**
 * Whether the device's ESN moved from a previous one (DrmUtils.getEsnMigration).
 */
public enum ParseError {
    NO_ESN_MIGRATION_L3,
    ESN_MIGRATION_L3_2_L3
}
