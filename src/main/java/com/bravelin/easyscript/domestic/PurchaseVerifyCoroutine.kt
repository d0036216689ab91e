package com.bravelin.easyscript.domestic
