package by.bririvik.omegacase.common;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Shared case registry, kept in insertion order and filled by PacketSyncCases.
 */
public class CaseStorage
{
    public static Map<String, CaseData> CASES = new LinkedHashMap<>();
    public static boolean isLoaded = false;
}
