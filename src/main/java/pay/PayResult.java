package pay;

import java.util.Map;

/**
 * The answer of the Alipay SDK's payV2: the map holds "resultStatus" ("9000" paid, "8000" being
 * confirmed, "6001" cancelled, ...), "result" and "memo".
 */
public class PayResult {
    private final String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        // A null map and a missing key both leave resultStatus null, so compare as
        // "9000".equals(getResultStatus()).
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
