package com.talviren.player
