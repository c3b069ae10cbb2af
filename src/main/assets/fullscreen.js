// Gives every embedded video frame the width of the page and a 16:9 height, unless the page is
// a single full-size video (whose frames fill the view).
function fitVideoFrames() {
    var frames = document.querySelectorAll('.wrapper iframe');
    for (var i = 0; i < frames.length; i++) {
        var frame = frames[i];
        if (frame.getAttribute('height') === '100%') {
            continue;
        }
        frame.style.width = '100%';
        frame.style.height = Math.round(frame.clientWidth * 9 / 16) + 'px';
    }
}
window.addEventListener('load', fitVideoFrames);
window.addEventListener('resize', fitVideoFrames);
