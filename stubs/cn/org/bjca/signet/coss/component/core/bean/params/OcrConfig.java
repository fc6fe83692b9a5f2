package cn.org.bjca.signet.coss.component.core.bean.params;

/**
 * Part of the stand-in for the BJCA signet SDK: OCR settings (how many retries are allowed).
 */
public class OcrConfig {
    private int ocrRetryTime;

    public int getOcrRetryTime() {
        return ocrRetryTime;
    }
}
