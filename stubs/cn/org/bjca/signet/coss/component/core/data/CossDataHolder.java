package cn.org.bjca.signet.coss.component.core.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the stand-in for the BJCA signet SDK: the shared maps of its signing activity (the
 * result reported to the caller, values passed between steps, the last OCR result).
 */
public class CossDataHolder {
    public static Map<String, Object> resultMap = new HashMap<>();
    public static Map<String, String> tempMap = new HashMap<>();
    public static Map ocrResultMap;
}
