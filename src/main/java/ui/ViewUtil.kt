package ui

/** ViewUtil under the package name some files import it by. */
typealias ViewUtil = util.ViewUtil
