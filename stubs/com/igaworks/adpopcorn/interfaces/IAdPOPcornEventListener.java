// Stand-in for the IGAWorks Adpopcorn offerwall SDK (not served by the registry): the listener
// that hears when the offerwall page is closed.
package com.igaworks.adpopcorn.interfaces;

public interface IAdPOPcornEventListener {
    void OnClosedOfferWallPage();
}
