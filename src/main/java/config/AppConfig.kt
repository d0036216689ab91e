package config

/** AppConfig under the package name some files import it by. */
typealias AppConfig = app.config.AppConfig
