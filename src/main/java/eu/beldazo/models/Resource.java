/*
 * Names the four tradeable resources and maps each to a ticker string. convert turns "BTC", "ETH",
 * "LTC" or "XMR" into GOLD, OIL, COFFEE or CORN, and toString gives the reverse, so
 * convert(r.toString()) returns r.
 */
package eu.beldazo.models;

public enum Resource {
    GOLD,
    OIL,
    COFFEE,
    CORN;

    public static Resource convert(String crypto) {
        if (crypto == null)
            return null;
        switch (crypto) {
            case "BTC":
                return GOLD;
            case "ETH":
                return OIL;
            case "LTC":
                return COFFEE;
            case "XMR":
                return CORN;
        }
        // Matching is exact and case-sensitive; unknown strings give null.
        return null;
    }

    @Override
    public String toString() {
        switch (this) {
            case GOLD:
                return "BTC";
            case OIL:
                return "ETH";
            case COFFEE:
                return "LTC";
            case CORN:
                return "XMR";
        }
        return "";
    }
}
