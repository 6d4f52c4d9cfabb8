// Stand-in for the Audience Network SDK (no ad network is reachable here): an ad of any kind.
package com.facebook.ads;

public interface Ad {
}
