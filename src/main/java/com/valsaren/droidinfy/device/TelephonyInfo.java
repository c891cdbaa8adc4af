/*
 * Gathers telephony state from TelephonyManager into a list of InfoItem title/text entries for
 * display. describeTelephony first checks for the telephony feature and returns a single message
 * entry when it is absent. Otherwise it builds local tables mapping integer constants to readable
 * names, then reads identifiers, network, SIM, data, cell-location and cell-list details. Entries
 * tied to newer API levels are added only when the running platform provides those calls. The
 * Activity given to the constructor supplies both the package manager and the system service, and
 * nothing is cached between calls.
 */
package com.valsaren.droidinfy.device;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.util.SparseArray;

import com.valsaren.droidinfy.model.InfoItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Collect info of telephony and its services
 */
public final class TelephonyInfo {
    /**
     * Supplies the PackageManager and the TelephonyManager service on every describeTelephony
     * call.
     */
    private Activity activity;

    public TelephonyInfo(Activity activity) {
        this.activity = activity;
    }

    /**
     * Entries are appended in a fixed order, so the displayed list follows the sequence of add
     * calls below. Each name table is rebuilt on every call, and a constant that a table lacks
     * maps to null, which appears as null text or as a null entry value.
     */
    public final ArrayList describeTelephony() {
        ArrayList result = new ArrayList();

        // Without the telephony feature no TelephonyManager query runs at all, and the caller gets
        // a one-item list.
        if (!activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            result.add(new InfoItem("Telephony", "Oops! I don't have Telephoney"));
            return result;
        }
        
        SparseArray callStateNames = new SparseArray();

        callStateNames.put(TelephonyManager.CALL_STATE_IDLE, "Idle");
        callStateNames.put(TelephonyManager.CALL_STATE_OFFHOOK, "OffHook");
        callStateNames.put(TelephonyManager.CALL_STATE_RINGING, "Ringing");

        SparseArray dataActivityNames = new SparseArray();

        dataActivityNames.put(TelephonyManager.DATA_ACTIVITY_DORMANT, "Dormant");
        dataActivityNames.put(TelephonyManager.DATA_ACTIVITY_IN, "In");
        dataActivityNames.put(TelephonyManager.DATA_ACTIVITY_INOUT, "InOut");
        dataActivityNames.put(TelephonyManager.DATA_ACTIVITY_NONE, "None");
        dataActivityNames.put(TelephonyManager.DATA_ACTIVITY_OUT, "Out");

        SparseArray dataStateNames = new SparseArray();

        dataStateNames.put(TelephonyManager.DATA_CONNECTED, "Connected");
        dataStateNames.put(TelephonyManager.DATA_CONNECTING, "Connecting");
        dataStateNames.put(TelephonyManager.DATA_DISCONNECTED, "Disconnected");
        dataStateNames.put(TelephonyManager.DATA_SUSPENDED, "Suspended");

        SparseArray phoneTypeNames = new SparseArray();

        phoneTypeNames.put(TelephonyManager.PHONE_TYPE_CDMA, "CDMA");
        phoneTypeNames.put(TelephonyManager.PHONE_TYPE_GSM, "GSM");
        phoneTypeNames.put(TelephonyManager.PHONE_TYPE_NONE, "None");
        phoneTypeNames.put(TelephonyManager.PHONE_TYPE_SIP, "SIP");

        SparseArray simStateNames = new SparseArray();

        simStateNames.put(TelephonyManager.SIM_STATE_ABSENT, "Absent");
        simStateNames.put(TelephonyManager.SIM_STATE_NETWORK_LOCKED, "NetworkLocked");
        simStateNames.put(TelephonyManager.SIM_STATE_PIN_REQUIRED, "PinRequired");
        simStateNames.put(TelephonyManager.SIM_STATE_PUK_REQUIRED, "PukRequired");
        simStateNames.put(TelephonyManager.SIM_STATE_READY, "Ready");
        simStateNames.put(TelephonyManager.SIM_STATE_UNKNOWN, "Unknown");

        SparseArray networkTypeNames = new SparseArray();

        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_1xRTT, "1XRTT");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_CDMA, "CDMA");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_EDGE, "EDGE");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_EHRPD, "EHRPD");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_EVDO_0, "EVDO_0");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_EVDO_A, "EVDO_A");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_EVDO_B, "EVDO_B");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_GPRS, "GPRS");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_HSDPA, "HSDPA");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_HSPA, "HSPA");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_HSPAP, "HSPAP");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_HSUPA, "HSUPA");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_IDEN, "IDEN");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_LTE, "LTE");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_UMTS, "UMTS");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_UNKNOWN, "Unknown");

        TelephonyManager tm = (TelephonyManager) activity.getSystemService(activity.TELEPHONY_SERVICE);

        // Device, subscriber and SIM serial identifiers are combined into one multi-line entry;
        // any value returned as null prints as the word null through string concatenation.
        result.add(new InfoItem("UniqueId", "DeviceId = " + tm.getDeviceId() + "\nSubscriberId = " + tm.getSubscriberId() + "\nSimSerialNo = " + tm.getSimSerialNumber()));

        result.add(new InfoItem("PhoneType", (String) phoneTypeNames.get(tm.getPhoneType())));

        result.add(new InfoItem("DeviceSoftwareVersion", tm.getDeviceSoftwareVersion()));

        result.add(new InfoItem("Line1Number", tm.getLine1Number()));

        result.add(new InfoItem("Network", "CountryISO = " + tm.getNetworkCountryIso() + "\nOperator = " + tm.getNetworkOperator() + "\nOperatorName = " + tm.getNetworkOperatorName() + "\nType = " + networkTypeNames.get(tm.getNetworkType()) + "\nisRoaming" + tm.isNetworkRoaming()));

        // The SIM operator code and name are read only when the SIM state is READY; for any other
        // state, such as ABSENT or PIN_REQUIRED, the text Unknown is used instead.
        String simInfo = "SIMCountryISO = " + tm.getSimCountryIso() +
                "\nOperator = " + ((tm.getSimState() == TelephonyManager.SIM_STATE_READY) ? tm.getSimOperator() : "Unknown") +
                "\nOperatorName = " + ((tm.getSimState() == TelephonyManager.SIM_STATE_READY) ? tm.getSimOperatorName() : "Unknown") +
                "\nState = " + simStateNames.get(tm.getSimState());
        result.add(new InfoItem("SIM", simInfo));

        result.add(new InfoItem("VoiceMailAlphaTag", tm.getVoiceMailAlphaTag()));
        result.add(new InfoItem("VoiceMailNumber", tm.getVoiceMailNumber()));

        result.add(new InfoItem("DataActivity", (String) dataActivityNames.get(tm.getDataActivity())));
        result.add(new InfoItem("DataState", (String) dataStateNames.get(tm.getDataState())));

        // Both strings start as the literal null, so a location of any other class still yields an
        // entry with those placeholders; no entry is added when getCellLocation returns null.
        String locTypeName = "null", locInfo = "null";
        CellLocation loc = tm.getCellLocation();
        if (loc != null) {
            // Comparing getClass for equality matches only these exact classes, not subclasses of
            // them.
            if (loc.getClass() == GsmCellLocation.class) {
                GsmCellLocation gsmLoc = (GsmCellLocation) loc;
                locInfo = "CellId= " + gsmLoc.getCid() + "; LocationAreaCode= " + gsmLoc.getLac() + "; PrimaryScramblingCode= " + gsmLoc.getPsc();
                locTypeName = "GSMCellLocation";
            }
            if (loc.getClass() == CdmaCellLocation.class) {
                CdmaCellLocation cdmaLoc = (CdmaCellLocation) loc;
                locInfo = "BaseStationId = " + cdmaLoc.getBaseStationId() + "; SystemId = " + cdmaLoc.getSystemId() + "; NetworkId = " + cdmaLoc.getNetworkId() + "; Location: lat " + cdmaLoc.getBaseStationLatitude() + " long " + cdmaLoc.getBaseStationLongitude();
                locTypeName = "CDMACellLocation";
            }
            result.add(new InfoItem(locTypeName, locInfo));
        }
        // Added whether or not a cell location was found.
        result.add(new InfoItem("hasIccCard", String.valueOf(tm.hasIccCard())));

        // Neighboring cells are read only below API level 23, and the entry is still added, with
        // empty text, when the list is null or empty.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            List<NeighboringCellInfo> cells = tm.getNeighboringCellInfo();
            StringBuilder data = new StringBuilder();
            // null when the info is unavailable
            if (cells != null) {
                for (NeighboringCellInfo cell : cells) {
                    data.append("NetworkType = ");
                    data.append(networkTypeNames.get(cell.getNetworkType()));
                    data.append("CellId = ");
                    data.append(cell.getCid());
                    data.append("; LocationAreaCode = ");
                    data.append(cell.getLac());
                    data.append("; PrimaryScramblingCode = ");
                    data.append(cell.getPsc());
                    data.append("; SignalStrength = ");
                    // The RSSI reading is treated as an ASU value and converted with -113 + 2 *
                    // asu; for example an ASU of 15 gives -113 + 30 = -83 dBm.
                    data.append((-113 + 2 * cell.getRssi()) + "dBm\n");
                }
            }
            result.add(new InfoItem("NeighboringCellInfo", data.toString()));
        }

        // From API level 17 the full cell list is read, so on levels 17 to 22 both this entry and
        // NeighboringCellInfo appear; a cell of a type not tested below still gets a line, with no
        // name after Type = .
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            List<CellInfo> cells = tm.getAllCellInfo();
            StringBuilder data = new StringBuilder();
            // null when the info is unavailable
            if (cells != null) {
                for (CellInfo cell : cells) {
                    data.append("Type = ");
                    if (cell instanceof CellInfoCdma) {
                        data.append("CDMA; ");
                    } else if (cell instanceof CellInfoGsm) {
                        data.append("GSM; ");
                    } else if (cell instanceof CellInfoLte) {
                        data.append("LTE; ");
                    } else if (cell instanceof CellInfoWcdma) {
                        data.append("WCDMA; ");
                    }
                    // Example: with the current time 5,000,000 ms, elapsed realtime 3,000,000 ms
                    // and a cell time stamp of 2,500,000,000,000 ns, the stamp becomes 2,500,000
                    // ms and the date 5,000,000 - 3,000,000 + 2,500,000 = 4,500,000 ms since the
                    // epoch, formatted by the shared DeviceInfoUtil.dateFormat.
                    data.append("Timestamp = ");
                    // The time stamp counts nanoseconds since boot; the boot's wall-clock time is added.
                    data.append(DeviceInfoUtil.dateFormat.format(new Date(System.currentTimeMillis() - SystemClock.elapsedRealtime() + cell.getTimeStamp() / 1000000L)));
                    data.append("; isRegistered = ");
                    data.append(String.valueOf(cell.isRegistered()));
                    data.append("\n");
                }
            }
            result.add(new InfoItem("AllCellInfo", data.toString()));
        }

        // The remaining entries are gated by API level: 18 for the group id, 19 for the MMS
        // details, 21 for SMS capability, and 22 for carrier privileges and voice capability.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
            result.add(new InfoItem("GroupIdLevel1", tm.getGroupIdLevel1()));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            result.add(new InfoItem("MMSUAProfUrl", tm.getMmsUAProfUrl()));
            result.add(new InfoItem("MMSUserAgent", tm.getMmsUserAgent()));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            result.add(new InfoItem("isSMSCapable", String.valueOf(tm.isSmsCapable())));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            result.add(new InfoItem("hasCarrierPrivileges", String.valueOf(tm.hasCarrierPrivileges())));
            result.add(new InfoItem("isVoiceCapable", String.valueOf(tm.isVoiceCapable())));
        }

        return result;
    }
}
