// Stand-in for the handheld's UHF reader, a device: it reads the EPC bank of the tag that a caller places.
package com.handheld.uhfr;

import com.uhf.api.cls.Reader;

public class UHFRManager {
    // Word 0 CRC (left 0), word 1 PC, then the EPC; null with no tag.
    private byte[] epcBank;

    public static UHFRManager getInstance() {
        return new UHFRManager();
    }

    /**
     * Both powers are ignored here, whereas the device's manager sets the reader's power.
     */
    public void setPower(int readPower, int writePower) {
    }

    public void placeTag(byte[] epc) {
        epcBank = new byte[epc.length + 4];
        epcBank[2] = (byte) (epc.length << 2);
        System.arraycopy(epc, 0, epcBank, 4, epc.length);
    }

    public void takeTag() {
        epcBank = null;
    }

    /**
     * accessPassword and timeoutMs are ignored in this stub.
     */
    public Reader.READER_ERR getTagData(int bank, int startAddr, int wordCount, byte[] data, byte[] accessPassword, short timeoutMs) {
        if (epcBank == null || bank != 1 || (startAddr + wordCount) * 2 > epcBank.length) {
            return Reader.READER_ERR.MT_CMD_FAILED_ERR;
        }
        System.arraycopy(epcBank, startAddr * 2, data, 0, wordCount * 2);
        return Reader.READER_ERR.MT_OK_ERR;
    }
}
