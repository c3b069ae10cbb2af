// Consent for the embeds of a rendered body. The app sets window.didomiUserStatus (the vendors the
// user consented to) once the page is loaded, then calls handleEmbedNotice(): an embed whose
// vendor has consent replaces its consent block, the others keep it. The block's buttons go back
// to the app through jsInterface.
function loadDidomiWebSdk(countryCode) {
    window.didomiCountryCode = countryCode;
}

function hasVendorConsent(vendorId) {
    var status = window.didomiUserStatus;
    return !!(status && status.vendors && status.vendors.enabled.indexOf(vendorId) >= 0);
}

function handleEmbedNotice() {
    var blocks = document.querySelectorAll('[data-check-didomi-vendor]');
    for (var i = 0; i < blocks.length; i++) {
        var block = blocks[i];
        var vendorId = block.getAttribute('data-check-didomi-vendor');
        if (!hasVendorConsent(vendorId)) {
            continue;
        }
        var code = block.parentNode.querySelector('script[type="didomi/html"][data-vendor="' + vendorId + '"]');
        if (code) {
            var embed = document.createElement('div');
            embed.innerHTML = code.textContent;
            code.parentNode.replaceChild(embed, code);
        }
        block.parentNode.removeChild(block);
    }
    var scripts = document.querySelectorAll('script[type="didomi/javascript"]');
    for (var j = 0; j < scripts.length; j++) {
        var script = scripts[j];
        if (!hasVendorConsent(script.getAttribute('data-vendor'))) {
            continue;
        }
        var loaded = document.createElement('script');
        loaded.src = script.getAttribute('src');
        script.parentNode.replaceChild(loaded, script);
    }
}

function acceptDidomiVendor(button) {
    jsInterface.accept(button.getAttribute('data-accept-didomi-vendor'));
}

function showMobileSdkPreferences() {
    jsInterface.showDidomiPreferences();
}
