// Stand-in for the ad service's banner and interstitial (not rebuilt): no network. The banner keeps its unit;
// LoadAd makes the interstitial ready, Show logs it and clears that; Ready needs an initialized interstitial.
package anywheresoftware.b4a.admobwrapper;

import anywheresoftware.b4a.BA;

public class AdViewWrapper {
	public String unitId;

	public void Initialize(BA ba, String eventName, String unitId) {
		this.unitId = unitId;
	}

	public void LoadAd() {
		BA.LogInfo("banner ad loaded: " + unitId);
	}

	public static class InterstitialAdWrapper {
		public String unitId;
		private boolean ready;

		public void Initialize(BA ba, String eventName, String unitId) {
			this.unitId = unitId;
		}

		public boolean IsInitialized() {
			return unitId != null;
		}

		public void LoadAd() {
			// Ready is set at once, with no network and no event. The ad service's interstitial
			// becomes ready only after an asynchronous load.
			ready = true;
		}

		public boolean getReady() {
			if (!IsInitialized())
				throw new RuntimeException("interstitial not initialized");
			return ready;
		}

		public void Show() {
			BA.LogInfo("interstitial ad shown: " + unitId);
			ready = false;
		}
	}
}
