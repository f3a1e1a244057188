CREATE TABLE IF NOT EXISTS users (username VARCHAR(32) PRIMARY KEY, password VARCHAR(64) NOT NULL, rights VARCHAR(255));
INSERT INTO users SELECT * FROM (VALUES ('admin', 'admin', 'user,jobs'), ('gast', 'gast', 'user')) WHERE NOT EXISTS (SELECT 1 FROM users);
CREATE SEQUENCE IF NOT EXISTS jobs_seq START WITH 100;
CREATE TABLE IF NOT EXISTS jobs (id INT PRIMARY KEY, title VARCHAR(40) NOT NULL, description VARCHAR(200), startdate DATE);
INSERT INTO jobs SELECT * FROM (VALUES (1, 'Entwicklung', 'Programme schreiben', DATE '2020-01-15'), (2, 'Vertrieb', 'Kunden betreuen', DATE '2021-03-01'), (3, 'Buchhaltung', NULL, NULL)) WHERE NOT EXISTS (SELECT 1 FROM jobs);
CREATE SEQUENCE IF NOT EXISTS employees_seq START WITH 100;
CREATE TABLE IF NOT EXISTS employees (id INT PRIMARY KEY, name VARCHAR(40) NOT NULL, job VARCHAR(40), hired DATE);
INSERT INTO employees SELECT * FROM (VALUES (1, 'Anna', 'Entwicklung', DATE '2019-04-01'), (2, 'Bernd', 'Vertrieb', DATE '2020-05-01'), (3, 'Clara', 'Entwicklung', DATE '2020-06-15'), (4, 'David', 'Buchhaltung', DATE '2021-01-04'), (5, 'Eva', 'Vertrieb', DATE '2021-07-01'), (6, 'Frank', 'Entwicklung', DATE '2022-02-01'), (7, 'Gina', 'Vertrieb', DATE '2022-09-01')) WHERE NOT EXISTS (SELECT 1 FROM employees);
