// Kinds 1, 2, 3, 4, 9, 10, 11, 12 of the R8-merged SettingsActionHandler, moved here whole (see README).
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs a one-argument action picked by caseId on the receiver bound in the superclass (this.S).
 * Each case casts both the receiver and the argument to its own types, so a caseId paired with the
 * wrong receiver fails with ClassCastException.
 */
public final class SyncRequestPriceLabels extends d32 implements Function1 {
    public final int caseId;

    public SyncRequestPriceLabels(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int caseId) {
        // caseId never changes after construction, so one instance always takes the same branch of
        // b.
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object argument) {
        Unit unit = Unit.INSTANCE;
        Object receiver = this.S;
        switch(this.caseId) {
            case 1: {
                // Cases 1–4 repeat as 9–12. Each returns null when the config, the company or the
                // currency code is missing.
                String label = null;
                int itemId = ((Number)argument).intValue();
                SyncRequest request = (SyncRequest)receiver;
                ConfigSnapshot config = request.config;
                if(config != null) {
                    CompanyCatalogContext company = config.company;
                    if(company != null) {
                        String currencyCode = company.currencyCode;
                        if(currencyCode != null) {
                            Catalog catalog = request.catalog;
                            if(catalog != null) {
                                // The catalog must be non-null here. Cases 3 and 4 pass
                                // request.catalog even when it is null.
                                label = GroupBuilder.priceText(catalog, itemId, currencyCode);
                            }
                        }
                    }
                }
                return label;
            }
            case 2: {
                String label = null;
                int itemId = ((Number)argument).intValue();
                SyncRequest request = (SyncRequest)receiver;
                ConfigSnapshot config = request.config;
                if(config != null) {
                    CompanyCatalogContext company = config.company;
                    if(company != null) {
                        String currencyCode = company.currencyCode;
                        if(currencyCode != null) {
                            Catalog catalog = request.catalog;
                            if(catalog != null) {
                                // Returns null when no variant matches itemId. The label also
                                // stays null when the variant has no amount.
                                ProductVariant variant = GroupBuilder.findVariant(catalog, itemId);
                                if(variant == null) {
                                    return null;
                                }
                                Long amount = GroupBuilder.priceInfo(variant, null).amount;
                                if(amount != null) {
                                    label = MoneyFormat.format(amount, currencyCode);
                                }
                            }
                        }
                    }
                }
                return label;
            }
            case 3: {
                String label = null;
                int itemId = ((Number)argument).intValue();
                SyncRequest request = (SyncRequest)receiver;
                ConfigSnapshot config = request.config;
                if(config != null) {
                    CompanyCatalogContext company = config.company;
                    if(company != null) {
                        String currencyCode = company.currencyCode;
                        if(currencyCode != null) {
                            // Unlike cases 1 and 2, a null catalog is passed on to oldPriceText.
                            label = GroupBuilder.oldPriceText(request.catalog, itemId, currencyCode);
                        }
                    }
                }
                return label;
            }
            case 4: {
                String label = null;
                int itemId = ((Number)argument).intValue();
                SyncRequest request = (SyncRequest)receiver;
                ConfigSnapshot config = request.config;
                if(config != null) {
                    CompanyCatalogContext company = config.company;
                    if(company != null) {
                        String currencyCode = company.currencyCode;
                        if(currencyCode != null) {
                            label = GroupBuilder.unitPriceText(request.catalog, itemId, currencyCode);
                        }
                    }
                }
                return label;
            }
            case 9: {
                String label = null;
                int itemId = ((Number)argument).intValue();
                SyncRequest request = (SyncRequest)receiver;
                ConfigSnapshot config = request.config;
                if(config != null) {
                    CompanyCatalogContext company = config.company;
                    if(company != null) {
                        String currencyCode = company.currencyCode;
                        if(currencyCode != null) {
                            Catalog catalog = request.catalog;
                            if(catalog != null) {
                                label = GroupBuilder.priceText(catalog, itemId, currencyCode);
                            }
                        }
                    }
                }
                return label;
            }
            case 10: {
                String label = null;
                int itemId = ((Number)argument).intValue();
                SyncRequest request = (SyncRequest)receiver;
                ConfigSnapshot config = request.config;
                if(config != null) {
                    CompanyCatalogContext company = config.company;
                    if(company != null) {
                        String currencyCode = company.currencyCode;
                        if(currencyCode != null) {
                            Catalog catalog = request.catalog;
                            if(catalog != null) {
                                ProductVariant variant = GroupBuilder.findVariant(catalog, itemId);
                                if(variant == null) {
                                    return null;
                                }
                                Long amount = GroupBuilder.priceInfo(variant, null).amount;
                                if(amount != null) {
                                    label = MoneyFormat.format(amount, currencyCode);
                                }
                            }
                        }
                    }
                }
                return label;
            }
            case 11: {
                String label = null;
                int itemId = ((Number)argument).intValue();
                SyncRequest request = (SyncRequest)receiver;
                ConfigSnapshot config = request.config;
                if(config != null) {
                    CompanyCatalogContext company = config.company;
                    if(company != null) {
                        String currencyCode = company.currencyCode;
                        if(currencyCode != null) {
                            label = GroupBuilder.oldPriceText(request.catalog, itemId, currencyCode);
                        }
                    }
                }
                return label;
            }
            case 12: {
                String label = null;
                int itemId = ((Number)argument).intValue();
                SyncRequest request = (SyncRequest)receiver;
                ConfigSnapshot config = request.config;
                if(config != null) {
                    CompanyCatalogContext company = config.company;
                    if(company != null) {
                        String currencyCode = company.currencyCode;
                        if(currencyCode != null) {
                            label = GroupBuilder.unitPriceText(request.catalog, itemId, currencyCode);
                        }
                    }
                }
                return label;
            }
        }
        throw new IllegalStateException("Unsupported caseId " + this.caseId);
    }
}
