// Stand-in for AppLovin MAX (an ad service, not served here): a loaded ad, which never comes.
package com.applovin.mediation;

public interface MaxAd {
}
